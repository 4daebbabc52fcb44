/*
 * Move-towards-target behavior: one radius, boxed, with no accessor.
 */
package co.pellevo.mcpe.addonsmaker.entity.components.Behavior;

public class BehaviorMoveTowardsTarget extends Behavior {
    Double within_radius;
}
