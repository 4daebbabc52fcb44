/*
 * Ocelot attack behavior: ten boxed Doubles with no accessors, passed through as read.
 */
package co.pellevo.mcpe.addonsmaker.entity.components.Behavior;

public class BehaviorOcelotAttack extends Behavior {
    Double cooldown_time, x_max_rotation, y_max_head_rotation, max_distance, max_sneak_range, max_sprint_range;
    Double reach_multiplier, sneak_speed_multiplier, sprint_speed_multiplier, walk_speed_multiplier;
}
