/*
 * Gson model for an aggressive component group: a nearest-attackable-target behavior, a
 * nearby-target sensor and a guardian attack behavior. Each sits under its minecraft: key and is
 * null when absent.
 */
package co.pellevo.mcpe.addonsmaker.component_groups;

import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.Behavior;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorNearestAttackableTarget;
import co.pellevo.mcpe.addonsmaker.entity.components.TargetNearbySensor;

import com.google.gson.annotations.SerializedName;

public class Aggressive {

    /**
     * The same key appears in Angry with the same BehaviorNearestAttackableTarget type, so both
     * groups read it the same way.
     */
    @SerializedName("minecraft:behavior.nearest_attackable_target")
    BehaviorNearestAttackableTarget behaviorNearestAttackableTarget;

    @SerializedName("minecraft:target_nearby_sensor")
    TargetNearbySensor targetNearbySensor;

    /**
     * Guardian attack uses the generic Behavior, so only the fields that type declares survive a
     * Gson round trip.
     */
    @SerializedName("minecraft:behavior.guardian_attack")
    Behavior behaviorGuardianAttack;

    public BehaviorNearestAttackableTarget getBehaviorNearestAttackableTarget() {
        return behaviorNearestAttackableTarget;
    }

    public void setBehaviorNearestAttackableTarget(BehaviorNearestAttackableTarget behaviorNearestAttackableTarget) {
        this.behaviorNearestAttackableTarget = behaviorNearestAttackableTarget;
    }

    public TargetNearbySensor getTargetNearbySensor() {
        return targetNearbySensor;
    }

    public void setTargetNearbySensor(TargetNearbySensor targetNearbySensor) {
        this.targetNearbySensor = targetNearbySensor;
    }

    public Behavior getBehaviorGuardianAttack() {
        return behaviorGuardianAttack;
    }

    public void setBehaviorGuardianAttack(Behavior behaviorGuardianAttack) {
        this.behaviorGuardianAttack = behaviorGuardianAttack;
    }
}
