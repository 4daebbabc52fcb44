/*
 * Gson model for the angry component group. It holds the angry component itself, target, leap and
 * melee attack behaviors, movement, silverfish wake-up and a target-acquired event, each under its
 * minecraft: key. Fields stay null when their key is missing, and the accessors pass the stored
 * objects through unchanged.
 */
package co.pellevo.mcpe.addonsmaker.component_groups;

import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.Behavior;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorLeapAtTarget;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorMeleeAttack;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorNearestAttackableTarget;
import co.pellevo.mcpe.addonsmaker.entity.components.Event.OnTargetAcquired;
import co.pellevo.mcpe.addonsmaker.entity.components.SomeValue;

import com.google.gson.annotations.SerializedName;

public class Angry {

    /**
     * This is fully qualified because the component class shares the simple name Angry with this
     * group class; writing just Angry here would refer to the group itself.
     */
    @SerializedName("minecraft:angry")
    co.pellevo.mcpe.addonsmaker.entity.components.Angry angry;

    @SerializedName("minecraft:behavior.nearest_attackable_target")
    BehaviorNearestAttackableTarget behaviorNearestAttackableTarget;

    @SerializedName("minecraft:behavior.leap_at_target")
    BehaviorLeapAtTarget behaviorLeapAtTarget;

    @SerializedName("minecraft:behavior.melee_attack")
    BehaviorMeleeAttack behaviorMeleeAttack;

    /**
     * Movement is read into SomeValue, the type Adult uses for minecraft:scale.
     */
    @SerializedName("minecraft:movement")
    SomeValue movement;

    /**
     * Only this behavior uses the generic Behavior; the attack behaviors above have their own
     * model types.
     */
    @SerializedName("minecraft:behavior.silverfish_wake_up_friends")
    Behavior behaviorSilverfishWakeUpFriends;

    /**
     * AdultWild reads the same key into the generic Event, while this class uses OnTargetAcquired,
     * so the two groups map that key to different Java types.
     */
    @SerializedName("minecraft:on_target_acquired")
    OnTargetAcquired onTargetAcquired;

    public co.pellevo.mcpe.addonsmaker.entity.components.Angry getAngry() {
        return angry;
    }

    public void setAngry(co.pellevo.mcpe.addonsmaker.entity.components.Angry angry) {
        this.angry = angry;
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

    public SomeValue getMovement() {
        return movement;
    }

    public void setMovement(SomeValue movement) {
        this.movement = movement;
    }

    public Behavior getBehaviorSilverfishWakeUpFriends() {
        return behaviorSilverfishWakeUpFriends;
    }

    public void setBehaviorSilverfishWakeUpFriends(Behavior behaviorSilverfishWakeUpFriends) {
        this.behaviorSilverfishWakeUpFriends = behaviorSilverfishWakeUpFriends;
    }

    public OnTargetAcquired getOnTargetAcquired() {
        return onTargetAcquired;
    }

    public void setOnTargetAcquired(OnTargetAcquired onTargetAcquired) {
        this.onTargetAcquired = onTargetAcquired;
    }
}
