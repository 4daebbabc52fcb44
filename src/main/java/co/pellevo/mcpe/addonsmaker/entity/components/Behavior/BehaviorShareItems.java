/*
 * Share-items behavior; entity_types is untyped, and the two distances are boxed.
 */
package co.pellevo.mcpe.addonsmaker.entity.components.Behavior;

public class BehaviorShareItems extends Behavior {
    Double max_dist, goal_radius;
    Object entity_types;
}
