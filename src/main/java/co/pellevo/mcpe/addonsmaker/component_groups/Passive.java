/*
 * Pairs a timer with an avoid-mob-type behavior under their JSON keys for Gson. The two fields are
 * independent: setting one leaves the other untouched, and an absent key leaves its field null.
 */
package co.pellevo.mcpe.addonsmaker.component_groups;

import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorAvoidMobType;
import co.pellevo.mcpe.addonsmaker.entity.components.Timer;

import com.google.gson.annotations.SerializedName;

public class Passive {
    /**
     * The annotation, not the field name, decides the JSON key, so renaming the field does not
     * change the JSON.
     */
    @SerializedName("minecraft:timer")
    Timer timer;
    @SerializedName("minecraft:behavior.avoid_mob_type")
    BehaviorAvoidMobType behaviorAvoidMobType;

    public Timer getTimer() {
        return timer;
    }

    public void setTimer(Timer timer) {
        this.timer = timer;
    }

    public BehaviorAvoidMobType getBehaviorAvoidMobType() {
        return behaviorAvoidMobType;
    }

    public void setBehaviorAvoidMobType(BehaviorAvoidMobType behaviorAvoidMobType) {
        this.behaviorAvoidMobType = behaviorAvoidMobType;
    }
}
