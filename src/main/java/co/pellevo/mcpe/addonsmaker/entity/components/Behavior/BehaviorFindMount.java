/*
 * Find-mount behavior; every setting is boxed, so absent keys stay absent.
 */
package co.pellevo.mcpe.addonsmaker.entity.components.Behavior;

public class BehaviorFindMount extends Behavior {
    Double within_radius, start_delay, mount_distance;
    Boolean avoid_water, target_needed;
}
