/*
 * Mount-pathing behavior; track_target is boxed here, unlike in melee attack.
 */
package co.pellevo.mcpe.addonsmaker.entity.components.Behavior;

public class BehaviorMountPathing extends Behavior {
    Double target_dist;
    Boolean track_target;
}
