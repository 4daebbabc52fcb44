/*
 * Gson model for a hostile adult's component group, holding the attack, angry and stomp attack
 * components under their minecraft: keys; each stays null when its key is absent.
 */
package co.pellevo.mcpe.addonsmaker.component_groups;

import co.pellevo.mcpe.addonsmaker.entity.components.Attack;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorStompAttack;

import com.google.gson.annotations.SerializedName;

public class AdultHostile {

    @SerializedName("minecraft:attack")
    Attack attack;

    /**
     * This is fully qualified because this package has its own Angry group class; the field holds
     * the component type, not the group.
     */
    @SerializedName("minecraft:angry")
    co.pellevo.mcpe.addonsmaker.entity.components.Angry angry;

    /**
     * Stomp attack uses the dedicated BehaviorStompAttack model rather than the generic Behavior,
     * so its specific fields are kept.
     */
    @SerializedName("minecraft:behavior.stomp_attack")
    BehaviorStompAttack behavior_stomp_attack;

    public Attack getAttack() {
        return attack;
    }

    public void setAttack(Attack attack) {
        this.attack = attack;
    }

    public co.pellevo.mcpe.addonsmaker.entity.components.Angry getAngry() {
        return angry;
    }

    public void setAngry(co.pellevo.mcpe.addonsmaker.entity.components.Angry angry) {
        this.angry = angry;
    }

    public BehaviorStompAttack getBehavior_stomp_attack() {
        return behavior_stomp_attack;
    }

    public void setBehavior_stomp_attack(BehaviorStompAttack behavior_stomp_attack) {
        this.behavior_stomp_attack = behavior_stomp_attack;
    }
}
