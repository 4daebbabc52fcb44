/*
 * Look-at-entity behavior; look_time and filters stay untyped, the rest are boxed.
 */
package co.pellevo.mcpe.addonsmaker.entity.components.Behavior;

public class BehaviorLookAtEntity extends Behavior {
    Double look_distance, probability;
    Object look_time, filters;
}
