/*
 * Maps four components of a group to fields for Gson: an environment sensor plus leap, melee and
 * nearest-target behaviors, each with its own class. A key missing from the JSON leaves its field
 * null, and undeclared keys are skipped when reading. The accessors are ordered differently from
 * the fields, which has no effect because Gson binds by annotation.
 */
package co.pellevo.mcpe.addonsmaker.component_groups;

import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorLeapAtTarget;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorMeleeAttack;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorNearestAttackableTarget;
import co.pellevo.mcpe.addonsmaker.entity.components.EnvironmentSensor;

import com.google.gson.annotations.SerializedName;

public class Hostile {
    /**
     * Jockey also declares this key with the same EnvironmentSensor type.
     */
    @SerializedName("minecraft:environment_sensor")
    EnvironmentSensor environmentSensor;
    @SerializedName("minecraft:behavior.leap_at_target")
    BehaviorLeapAtTarget behaviorLeapAtTarget;
    @SerializedName("minecraft:behavior.melee_attack")
    BehaviorMeleeAttack behaviorMeleeAttack;
    /**
     * BabyWild reads the same key into the same BehaviorNearestAttackableTarget type, so one JSON
     * body fits both groups.
     */
    @SerializedName("minecraft:behavior.nearest_attackable_target")
    BehaviorNearestAttackableTarget behaviorNearestAttackableTarget;

    public EnvironmentSensor getEnvironmentSensor() {
        return environmentSensor;
    }

    public void setEnvironmentSensor(EnvironmentSensor environmentSensor) {
        this.environmentSensor = environmentSensor;
    }

    public BehaviorNearestAttackableTarget getBehaviorNearestAttackableTarget() {
        return behaviorNearestAttackableTarget;
    }

    public void setBehaviorNearestAttackableTarget(BehaviorNearestAttackableTarget behaviorNearestAttackableTarget) {
        this.behaviorNearestAttackableTarget = behaviorNearestAttackableTarget;
    }

    public BehaviorLeapAtTarget getBehaviorLeapAtTarget() {
        return behaviorLeapAtTarget;
    }

    public void setBehaviorLeapAtTarget(BehaviorLeapAtTarget behaviorLeapAtTarget) {
        this.behaviorLeapAtTarget = behaviorLeapAtTarget;
    }

    public BehaviorMeleeAttack getBehaviorMeleeAttack() {
        return behaviorMeleeAttack;
    }

    public void setBehaviorMeleeAttack(BehaviorMeleeAttack behaviorMeleeAttack) {
        this.behaviorMeleeAttack = behaviorMeleeAttack;
    }
}
