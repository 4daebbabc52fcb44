/*
 * Anchor-circling behavior; five boxed scalars, and three range settings kept untyped as parsed.
 */
package co.pellevo.mcpe.addonsmaker.entity.components.Behavior;

public class BehaviorCircleAroundAnchor extends Behavior {
    Double radius_change, radius_adjustment_chance, height_adjustment_chance, goal_radius, angle_change;
    Object radius_range, height_offset_range, height_above_target_range;
}
