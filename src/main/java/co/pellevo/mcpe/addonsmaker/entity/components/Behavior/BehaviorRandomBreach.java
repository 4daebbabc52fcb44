/*
 * Random-breach behavior: interval, distances and a cooldown, all boxed and optional.
 */
package co.pellevo.mcpe.addonsmaker.entity.components.Behavior;

public class BehaviorRandomBreach extends Behavior {
    Double interval, xz_dist, y_dist, cooldown_time;
}
