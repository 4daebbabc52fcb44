/*
 * Groups riding, mount pathing, mount taming, mob avoidance, target selection, a target-acquired
 * event, taming and a variant, each under its JSON key. Gson sets the package-private fields
 * directly by reflection, so neither field order nor accessor order matters for parsing. Several
 * keys are shared with other groups: rideable with Tamed, Unsaddled and Wooly, avoid-mob-type with
 * Passive, and the target-acquired event with Neutral. Unset fields stay null.
 */
package co.pellevo.mcpe.addonsmaker.component_groups;

import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorAvoidMobType;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorMountPathing;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorNearestAttackableTarget;
import co.pellevo.mcpe.addonsmaker.entity.components.Event.OnTargetAcquired;
import co.pellevo.mcpe.addonsmaker.entity.components.Rideable;
import co.pellevo.mcpe.addonsmaker.entity.components.SomeValue;
import co.pellevo.mcpe.addonsmaker.entity.components.TameMount;
import co.pellevo.mcpe.addonsmaker.entity.components.Tameable;

import com.google.gson.annotations.SerializedName;

public class Wild
{
    @SerializedName("minecraft:rideable")
    Rideable rideable;
    @SerializedName("minecraft:behavior.mount_pathing")
    BehaviorMountPathing behaviorMountPathing;
    /**
     * Gson matches this key exactly and case-sensitively, so the JSON must spell it as tamemount,
     * with no underscore.
     */
    @SerializedName("minecraft:tamemount")
    TameMount tameMount;
    /**
     * Same key and type as the field in Passive.
     */
    @SerializedName("minecraft:behavior.avoid_mob_type")
    BehaviorAvoidMobType behaviorAvoidMobType;
    /**
     * Same key and type as the field in Tamed, so one JSON entry parses the same way in either
     * group.
     */
    @SerializedName("minecraft:behavior.nearest_attackable_target")
    BehaviorNearestAttackableTarget behaviorNearestAttackableTarget;
    @SerializedName("minecraft:on_target_acquired")
    OnTargetAcquired onTargetAcquired;
    @SerializedName("minecraft:tameable")
    Tameable tameable;
    /**
     * Variant uses SomeValue, like Siamese, Tabby and Tuxedo.
     */
    @SerializedName("minecraft:variant")
    SomeValue variant;

    /**
     * The accessors for tameable and variant come first although those fields are declared last;
     * this order has no effect on the JSON.
     */
    public Tameable getTameable() {
        return tameable;
    }

    public void setTameable(Tameable tameable) {
        this.tameable = tameable;
    }

    public SomeValue getVariant() {
        return variant;
    }

    public void setVariant(SomeValue variant) {
        this.variant = variant;
    }

    public Rideable getRideable() {
        return rideable;
    }

    public void setRideable(Rideable rideable) {
        this.rideable = rideable;
    }

    public BehaviorMountPathing getBehaviorMountPathing() {
        return behaviorMountPathing;
    }

    public void setBehaviorMountPathing(BehaviorMountPathing behaviorMountPathing) {
        this.behaviorMountPathing = behaviorMountPathing;
    }

    public TameMount getTameMount() {
        return tameMount;
    }

    public void setTameMount(TameMount tameMount) {
        this.tameMount = tameMount;
    }

    public BehaviorAvoidMobType getBehaviorAvoidMobType() {
        return behaviorAvoidMobType;
    }

    public void setBehaviorAvoidMobType(BehaviorAvoidMobType behaviorAvoidMobType) {
        this.behaviorAvoidMobType = behaviorAvoidMobType;
    }

    public BehaviorNearestAttackableTarget getBehaviorNearestAttackableTarget() {
        return behaviorNearestAttackableTarget;
    }

    public void setBehaviorNearestAttackableTarget(BehaviorNearestAttackableTarget behaviorNearestAttackableTarget) {
        this.behaviorNearestAttackableTarget = behaviorNearestAttackableTarget;
    }

    public OnTargetAcquired getOnTargetAcquired() {
        return onTargetAcquired;
    }

    public void setOnTargetAcquired(OnTargetAcquired onTargetAcquired) {
        this.onTargetAcquired = onTargetAcquired;
    }
}
