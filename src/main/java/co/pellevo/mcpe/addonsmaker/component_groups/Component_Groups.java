/*
 * Gson binds each field to its group key through @SerializedName and fills it by reflection. Only
 * the annotation strings must match the entity file; the field names are free. Each field is
 * package-private, so code outside this package reaches a group only through the accessors at the
 * end, and the other groups are only read in and written back out.
 */
package co.pellevo.mcpe.addonsmaker.component_groups;

import com.google.gson.annotations.SerializedName;

/**
 * The entity's "component_groups": one field per group this package models, keyed by the group
 * name the entity file uses. Groups are shared by name across entities ("minecraft:adult",
 * "minecraft:wild", ...), so the editors find an entity's breeding or taming setup in the same
 * place for every entity. A group missing from the file stays null and is left out on write.
 */
public class Component_Groups {
    /**
     * Field name and key need not agree: renaming the field is harmless, but changing the string
     * changes which group is read, and a group with no matching string is skipped.
     */
    @SerializedName("minecraft:hopper_active")
    Active active;
    @SerializedName("minecraft:adult")
    Adult adult;
    @SerializedName("minecraft:adult_hostile")
    AdultHostile adultHostile;
    @SerializedName("minecraft:adult_wild")
    AdultWild adultWild;
    @SerializedName("minecraft:guardian_aggressive")
    Aggressive aggressive;
    @SerializedName("minecraft:angry")
    Angry angry;
    @SerializedName("minecraft:baby")
    Baby baby;
    @SerializedName("minecraft:baby_scared")
    BabyScared babyScared;
    @SerializedName("minecraft:baby_wild")
    BabyWild babyWild;
    /**
     * This key and several below have no "minecraft:" prefix; the string must match exactly, so
     * adding or dropping a prefix stops the group from being found.
     */
    @SerializedName("become_zombie")
    Become become;
    @SerializedName("behavior_non_peasant")
    BehaviorNonPeasant behaviorNonPeasant;
    @SerializedName("behavior_peasant")
    BehaviorPeasant behaviorPeasant;
    @SerializedName("minecraft:calm")
    Calm calm;
    @SerializedName("minecraft:charged_creeper")
    ChargedCreeper chargedCreeper;
    @SerializedName("minecraft:charged_exploding")
    ChargedExploding chargedExploding;
    @SerializedName("minecraft:chested")
    Chested chested;
    /**
     * Only the brown coat group is mapped; a coat group under any other name has no field, so Gson
     * skips it on read and it is absent on write.
     */
    @SerializedName("coat_brown")
    Coat coat;
    @SerializedName("minecraft:village_created")
    Created created;
    @SerializedName("dragon_death")
    DragonDeath dragonDeath;
    @SerializedName("dragon_flying")
    DragonFlying dragonFlying;
    @SerializedName("dragon_sitting")
    DragonSitting dragonSitting;
    @SerializedName("minecraft:dyeable")
    Dyeable dyeable;
    @SerializedName("minecraft:exploding")
    Exploding exploding;
    @SerializedName("minecraft:from_explosion")
    FromExplosion fromExplosion;
    @SerializedName("minecraft:hostile")
    Hostile hostile;
    @SerializedName("minecraft:hunting")
    Hunting hunting;
    @SerializedName("minecraft:inactive")
    Inactive inactive;
    /**
     * Only the farmer profession group is mapped; other profession keys are skipped the same way.
     */
    @SerializedName("farmer")
    Job job;
    @SerializedName("minecraft:jockey")
    Jockey jockey;
    @SerializedName("minecraft:leashed")
    Leashed leashed;
    @SerializedName("minecraft:neutral")
    Neutral neutral;
    @SerializedName("minecraft:guardian_passive")
    Passive passive;
    @SerializedName("minecraft:primed_tnt")
    PrimedTNT primedTNT;
    @SerializedName("minecraft:revert_to_skeleton")
    RevertToSkeleton revertToSkeleton;
    @SerializedName("minecraft:saddled")
    Saddled saddled;
    @SerializedName("minecraft:sheared")
    Sheared sheared;
    /**
     * Likewise only the white sheep group is mapped.
     */
    @SerializedName("minecraft:sheep_white")
    Sheep sheep;
    @SerializedName("minecraft:siamese")
    Siamese siamese;
    @SerializedName("minecraft:skeleton_trap")
    SkeletonTrap skeletonTrap;
    /**
     * Only the large slime group is mapped here.
     */
    @SerializedName("minecraft:slime_large")
    SlimeSize slimeSize;
    @SerializedName("minecraft:tabby")
    Tabby tabby;
    @SerializedName("minecraft:tamed")
    Tamed tamed;
    @SerializedName("minecraft:transformed")
    Transformed transformed;
    @SerializedName("trap_spawned")
    TrapSpawned trapSpawned;
    @SerializedName("minecraft:tuxedo")
    Tuxedo tuxedo;
    @SerializedName("minecraft:unchested")
    Unchested unchested;
    @SerializedName("minecraft:unsaddled")
    Unsaddled unsaddled;
    @SerializedName("minecraft:wild")
    Wild wild;
    @SerializedName("minecraft:wooly")
    Wooly wooly;

    /**
     * Five groups have getters; exploding and transformed also have setters, and setting either to
     * null leaves that group out of the written file, as with any group missing on read.
     */
    public Adult getAdult() {
        return adult;
    }

    public DragonFlying getDragonFlying() {
        return dragonFlying;
    }

    public Exploding getExploding() {
        return exploding;
    }

    public void setExploding(Exploding exploding) {
        this.exploding = exploding;
    }

    public Transformed getTransformed() {
        return transformed;
    }

    public void setTransformed(Transformed transformed) {
        this.transformed = transformed;
    }

    public Wild getWild() {
        return wild;
    }
}
