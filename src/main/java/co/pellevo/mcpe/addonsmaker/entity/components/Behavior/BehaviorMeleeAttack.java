/*
 * Melee behavior; only track_target is primitive and editable, so it reads false when absent and
 * is always written. BehaviorStompAttack inherits it.
 */
package co.pellevo.mcpe.addonsmaker.entity.components.Behavior;

public class BehaviorMeleeAttack extends Behavior {
    boolean track_target;
    Boolean require_complete_path;
    Double reach_multiplier, random_stop_interval;
    Object attack_types;

    public boolean isTrack_target() {
        return track_target;
    }

    public void setTrack_target(boolean track_target) {
        this.track_target = track_target;
    }
}
