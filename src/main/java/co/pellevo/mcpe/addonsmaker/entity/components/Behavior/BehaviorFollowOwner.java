/*
 * Follow-owner behavior: start and stop distances, boxed so missing keys stay missing.
 */
package co.pellevo.mcpe.addonsmaker.entity.components.Behavior;

public class BehaviorFollowOwner extends Behavior {
    Double start_distance, stop_distance;
}
