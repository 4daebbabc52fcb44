/*
 * Collects the components of one group, each bound to its JSON key through the annotation: tamed
 * flag, riding, inventory, breeding, health, sitting, leash, following the owner, owner-defense
 * and target behaviors, color, attack damage and dyeing. Several behavior keys share the plain
 * Behavior type and differ only by key, while follow-owner and nearest-attackable-target use their
 * own classes. Gson reads and writes the package-private fields by reflection, so the accessors
 * serve only other code. Keys absent from the input leave their fields null.
 */
package co.pellevo.mcpe.addonsmaker.component_groups;

import co.pellevo.mcpe.addonsmaker.entity.components.AttackDamage;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.Behavior;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorFollowOwner;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorNearestAttackableTarget;
import co.pellevo.mcpe.addonsmaker.entity.components.Breedable;
import co.pellevo.mcpe.addonsmaker.entity.components.Inventory;
import co.pellevo.mcpe.addonsmaker.entity.components.IsDyeable;
import co.pellevo.mcpe.addonsmaker.entity.components.IsTamed;
import co.pellevo.mcpe.addonsmaker.entity.components.Leashable;
import co.pellevo.mcpe.addonsmaker.entity.components.Rideable;
import co.pellevo.mcpe.addonsmaker.entity.components.Sittable;
import co.pellevo.mcpe.addonsmaker.entity.components.SomeValue;

import com.google.gson.annotations.SerializedName;

public class Tamed
{
    @SerializedName("minecraft:is_tamed")
    IsTamed isTamed;
    /**
     * Same key and type as the rideable field in Wild, Unsaddled and Wooly.
     */
    @SerializedName("minecraft:rideable")
    Rideable rideable;
    /**
     * Typed as plain Behavior; only this key string marks it as the player-ride entry, so the key
     * must match the JSON exactly.
     */
    @SerializedName("minecraft:behavior.player_ride_tamed")
    Behavior behaviorPlayerRideTamed;
    @SerializedName("minecraft:inventory")
    Inventory inventory;
    @SerializedName("minecraft:breedable")
    Breedable breedable;
    /**
     * Health uses SomeValue, matching the health field in SlimeSize, so the same JSON shape parses
     * into both.
     */
    @SerializedName("minecraft:health")
    SomeValue health;
    @SerializedName("minecraft:sittable")
    Sittable sittable;
    @SerializedName("minecraft:leashable")
    Leashable leashable;
    /**
     * Parsed into BehaviorFollowOwner rather than Behavior, so its JSON is read with the fields of
     * that class.
     */
    @SerializedName("minecraft:behavior.follow_owner")
    BehaviorFollowOwner behaviorFollowOwner;
    /**
     * This field and the next share the Behavior type, so swapping their annotations would
     * silently swap which JSON entry each one holds.
     */
    @SerializedName("minecraft:behavior.stay_while_sitting")
    Behavior behaviorStayWhileSitting;
    @SerializedName("minecraft:behavior.ocelot_sit_on_block")
    Behavior behaviorOcelotSitOnBlock;
    @SerializedName("minecraft:color")
    SomeValue color;
    @SerializedName("minecraft:attack_damage")
    AttackDamage attackDamage;
    /**
     * Breed and the two owner-hurt entries below also use Behavior and are told apart only by
     * their keys.
     */
    @SerializedName("minecraft:behavior.breed")
    Behavior behaviorBreed;
    @SerializedName("minecraft:behavior.owner_hurt_by_target")
    Behavior behaviorOwnerHurtByTarget;
    @SerializedName("minecraft:behavior.owner_hurt_target")
    Behavior behaviorOwnerHurtTarget;
    /**
     * Same key and type as the field in Wild, so one JSON entry parses the same way in either
     * group.
     */
    @SerializedName("minecraft:behavior.nearest_attackable_target")
    BehaviorNearestAttackableTarget behaviorNearestAttackableTarget;
    /**
     * Dyeing is a separate field from color; setting one leaves the other unchanged.
     */
    @SerializedName("minecraft:is_dyeable")
    IsDyeable isDyeable;

    /**
     * Each getter returns the stored reference, not a copy, so changes made through a returned
     * object show up in this group.
     */
    public IsTamed getIsTamed() {
        return isTamed;
    }

    /**
     * Each setter stores its argument as given, null included. Whether a null field is then
     * written out as null or dropped depends on the Gson settings used.
     */
    public void setIsTamed(IsTamed isTamed) {
        this.isTamed = isTamed;
    }

    public Rideable getRideable() {
        return rideable;
    }

    public void setRideable(Rideable rideable) {
        this.rideable = rideable;
    }

    public Behavior getBehaviorPlayerRideTamed() {
        return behaviorPlayerRideTamed;
    }

    public void setBehaviorPlayerRideTamed(Behavior behaviorPlayerRideTamed) {
        this.behaviorPlayerRideTamed = behaviorPlayerRideTamed;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public void setInventory(Inventory inventory) {
        this.inventory = inventory;
    }

    public Breedable getBreedable() {
        return breedable;
    }

    public void setBreedable(Breedable breedable) {
        this.breedable = breedable;
    }

    public SomeValue getHealth() {
        return health;
    }


    public Sittable getSittable() {
        return sittable;
    }

    public void setSittable(Sittable sittable) {
        this.sittable = sittable;
    }

    public Leashable getLeashable() {
        return leashable;
    }

    public void setLeashable(Leashable leashable) {
        this.leashable = leashable;
    }

    public BehaviorFollowOwner getBehaviorFollowOwner() {
        return behaviorFollowOwner;
    }

    public void setBehaviorFollowOwner(BehaviorFollowOwner behaviorFollowOwner) {
        this.behaviorFollowOwner = behaviorFollowOwner;
    }

    public Behavior getBehaviorStayWhileSitting() {
        return behaviorStayWhileSitting;
    }

    public void setBehaviorStayWhileSitting(Behavior behaviorStayWhileSitting) {
        this.behaviorStayWhileSitting = behaviorStayWhileSitting;
    }

    public Behavior getBehaviorOcelotSitOnBlock() {
        return behaviorOcelotSitOnBlock;
    }

    public void setBehaviorOcelotSitOnBlock(Behavior behaviorOcelotSitOnBlock) {
        this.behaviorOcelotSitOnBlock = behaviorOcelotSitOnBlock;
    }

    public SomeValue getColor() {
        return color;
    }

    public void setColor(SomeValue color) {
        this.color = color;
    }

    public AttackDamage getAttackDamage() {
        return attackDamage;
    }

    public void setAttackDamage(AttackDamage attackDamage) {
        this.attackDamage = attackDamage;
    }

    public Behavior getBehaviorBreed() {
        return behaviorBreed;
    }

    public void setBehaviorBreed(Behavior behaviorBreed) {
        this.behaviorBreed = behaviorBreed;
    }

    public Behavior getBehaviorOwnerHurtByTarget() {
        return behaviorOwnerHurtByTarget;
    }

    public void setBehaviorOwnerHurtByTarget(Behavior behaviorOwnerHurtByTarget) {
        this.behaviorOwnerHurtByTarget = behaviorOwnerHurtByTarget;
    }

    public Behavior getBehaviorOwnerHurtTarget() {
        return behaviorOwnerHurtTarget;
    }

    public void setBehaviorOwnerHurtTarget(Behavior behaviorOwnerHurtTarget) {
        this.behaviorOwnerHurtTarget = behaviorOwnerHurtTarget;
    }

    public BehaviorNearestAttackableTarget getBehaviorNearestAttackableTarget() {
        return behaviorNearestAttackableTarget;
    }

    public void setBehaviorNearestAttackableTarget(BehaviorNearestAttackableTarget behaviorNearestAttackableTarget) {
        this.behaviorNearestAttackableTarget = behaviorNearestAttackableTarget;
    }

    public IsDyeable getIsDyeable() {
        return isDyeable;
    }

    public void setIsDyeable(IsDyeable isDyeable) {
        this.isDyeable = isDyeable;
    }

}
