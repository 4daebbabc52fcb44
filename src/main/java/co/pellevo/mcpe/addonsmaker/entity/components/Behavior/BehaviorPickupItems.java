/*
 * Pickup behavior: two boxed distances and three boxed flags, none edited here.
 */
package co.pellevo.mcpe.addonsmaker.entity.components.Behavior;

public class BehaviorPickupItems extends Behavior {
    Double max_dist, goal_radius;
    Boolean pickup_based_on_chance, can_pickup_any_item, track_target;
}
