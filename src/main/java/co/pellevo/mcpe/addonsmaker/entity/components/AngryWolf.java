/*
 * Groups an Angry object with a BehaviorRangedAttack object.
 */
package co.pellevo.mcpe.addonsmaker.entity.components;

import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorRangedAttack;

public class AngryWolf {
    Angry angry;
    /**
     * Either field may be null until it is set, and the getters return null in that case rather
     * than a default.
     */
    BehaviorRangedAttack behavior_ranged_attack;

    public Angry getAngry() {
        return angry;
    }

    public void setAngry(Angry angry) {
        this.angry = angry;
    }

    public BehaviorRangedAttack getBehavior_ranged_attack() {
        return behavior_ranged_attack;
    }

    public void setBehavior_ranged_attack(BehaviorRangedAttack behavior_ranged_attack) {
        this.behavior_ranged_attack = behavior_ranged_attack;
    }
}
