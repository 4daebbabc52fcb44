/*
 * Models the components object of an entity definition as one Java object that Gson fills from
 * JSON and can write back out. Each field binds to one namespaced key through @SerializedName, so
 * the key string decides matching, not the Java field name. A key absent from the input leaves its
 * field null, and keys with no field here are skipped on read. The accessors only hand field
 * references in and out, except the fire_immune group, which accepts either a JSON boolean or any
 * other value and reduces it to a yes or no.
 */
package co.pellevo.mcpe.addonsmaker.entity.components;

import co.pellevo.mcpe.addonsmaker.component_groups.Transformed;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.Behavior;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorAvoidMobType;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorBeg;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorCircleAroundAnchor;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorEatBlock;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorHurtByTarget;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorLeapAtTarget;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorLookAtEntity;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorLookAtPlayer;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorMeleeAttack;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorMountPathing;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorMoveThroughVillage;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorMoveToWater;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorMoveTowardsRestriction;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorMoveTowardsTarget;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorNearestAttackableTarget;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorOcelotAttack;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorPickupItems;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorRaidGarden;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorRandomBreach;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorRandomStroll;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorRandomSwim;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorRangedAttack;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorSendEvent;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorStompTurtleEgg;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorSummonEntity;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorSwell;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorSwimWander;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorSwoopAttack;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorTempt;
import co.pellevo.mcpe.addonsmaker.entity.components.Event.Event;
import co.pellevo.mcpe.addonsmaker.entity.components.Event.OnTargetEscape;

import com.google.gson.annotations.SerializedName;

/**
 * No field has an initialiser and the only constructor is the implicit one. A new Components, or
 * one Gson builds from an empty JSON object, therefore has every component null. Gson sets the
 * fields by reflection, so nothing here checks or validates values on load. The fields carry no
 * access modifier, so code in this package can read or replace them directly without going through
 * the setters.
 */
public class Components {
    /**
     * A key with a dot, such as navigation.generic, is one flat JSON key. Gson matches the whole
     * string and does not treat the dot as nesting. Two fields in this class must never share a
     * key string: Gson rejects such a class with an IllegalArgumentException when it builds the
     * adapter.
     */
    @SerializedName("minecraft:navigation.generic")
    NavigationGeneric navigationGeneric;
    /**
     * Each movement-style component from here to can_fly has its own field, so one entity may
     * carry several of them at once and each is read independently of the others.
     */
    @SerializedName("minecraft:underwater_movement")
    UnderwaterMovement underwaterMovement;
    @SerializedName("minecraft:movement.sway")
    MovementSway movementSway;
    @SerializedName("minecraft:jump.static")
    JumpStatic jumpStatic;
    /**
     * Read only when the key minecraft:physics is present; otherwise getPhysics returns null
     * rather than a default Physics object.
     */
    @SerializedName("minecraft:physics")
    Physics physics;
    @SerializedName("minecraft:movement.glide")
    MovementGlide movementGlide;
    @SerializedName("minecraft:movement.amphibious")
    MovementAmphibious movementAmphibious;
    @SerializedName("minecraft:movement.fly")
    MovementFly movementFly;
    @SerializedName("minecraft:movement.generic")
    MovementGeneric movementGeneric;
    /**
     * can_fly and navigation.fly are separate keys with separate types. Setting one does not
     * create or imply the other.
     */
    @SerializedName("minecraft:can_fly")
    CanFly canFly;
    @SerializedName("minecraft:navigation.fly")
    NavigationFly navigationFly;
    /**
     * Behaviors with their own classes come from the Behavior subpackage imported above. The keys
     * typed as plain Behavior further down read only what that base class declares.
     */
    @SerializedName("minecraft:behavior.random_swim")
    BehaviorRandomSwim behaviorRandomSwim;
    @SerializedName("minecraft:behavior.swim_wander")
    BehaviorSwimWander behaviorSwimWander;
    @SerializedName("minecraft:behavior.random_breach")
    BehaviorRandomBreach behaviorRandomBreach;
    @SerializedName("minecraft:behavior.move_to_water")
    BehaviorMoveToWater behaviorMoveToWater;
    @SerializedName("minecraft:behavior.circle_around_anchor")
    BehaviorCircleAroundAnchor behaviorCircleAroundAnchor;
    @SerializedName("minecraft:behavior.swoop_attack")
    BehaviorSwoopAttack behaviorSwoopAttack;
    @SerializedName("minecraft:behavior.stomp_turtle_egg")
    BehaviorStompTurtleEgg behaviorStompTurtleEgg;
    /**
     * SomeValue serves fourteen keys in this class: knockback resistance, flying speed, fall
     * damage, movement, health, horse jump strength, scale, variant, the four player stats, follow
     * range and zombie reinforcements. Changing SomeValue changes how all fourteen are read and
     * written.
     */
    @SerializedName("minecraft:knockback_resistance")
    SomeValue knockbackResistance;
    @SerializedName("minecraft:flying_speed")
    SomeValue flyingSpeed;
    /**
     * on_start_landing, on_start_takeoff and on_death share the Event type. on_target_escape and
     * on_target_acquired use the separate types OnTargetEscape and OnTarget instead.
     */
    @SerializedName("minecraft:on_start_landing")
    Event on_start_landing;
    @SerializedName("minecraft:on_start_takeoff")
    Event on_start_takeoff;
    @SerializedName("minecraft:on_death")
    Event on_death;
    @SerializedName("minecraft:peek")
    Peek peek;
    /**
     * Its type comes from the component_groups package rather than this one, so edits to that
     * class also change how this key is read and written.
     */
    @SerializedName("minecraft:transformed")
    Transformed transformed;
    @SerializedName("minecraft:tameable")
    Tameable tameable;
    @SerializedName("minecraft:breedable")
    Breedable breedable;
    @SerializedName("minecraft:attack")
    Attack attack;
    @SerializedName("minecraft:boostable")
    Boostable boostable;
    @SerializedName("minecraft:identifier")
    Identifier identifier;
    @SerializedName("minecraft:type_family")
    TypeFamily typeFamily;
    @SerializedName("minecraft:collision_box")
    CollisionBox collisionBox;
    @SerializedName("minecraft:fall_damage")
    SomeValue fallDamage;
    /**
     * The bare key minecraft:movement is distinct from every movement.* key above. Because Gson
     * compares whole strings, this field never receives movement.basic or movement.generic data.
     */
    @SerializedName("minecraft:movement")
    SomeValue movement;
    @SerializedName("minecraft:health")
    SomeValue health;
    @SerializedName("minecraft:nameable")
    Nameable nameable;
    @SerializedName("minecraft:equipment")
    Equipment equipment;
    @SerializedName("minecraft:attack_damage")
    AttackDamage attackDamage;
    /**
     * Typed as the base Behavior class, so Gson fills only the fields Behavior declares. Any
     * further settings under this key are skipped on read and are missing when the object is
     * written back.
     */
    @SerializedName("minecraft:behavior.float")
    Behavior behaviorFloat;
    @SerializedName("minecraft:behavior.breed")
    Behavior behaviorBreed;
    /**
     * Unlike the neighbouring float and breed keys, eat_block has a dedicated class, so the
     * settings that class declares survive a round trip.
     */
    @SerializedName("minecraft:behavior.eat_block")
    BehaviorEatBlock behaviorEatBlock;
    @SerializedName("minecraft:behavior.follow_parent")
    Behavior behaviorFollowParent;
    @SerializedName("minecraft:behavior.panic")
    Behavior behaviorPanic;
    @SerializedName("minecraft:behavior.break_door")
    Behavior behaviorBreakDoor;
    @SerializedName("minecraft:behavior.hurt_by_target")
    BehaviorHurtByTarget behaviorHurtByTarget;
    @SerializedName("minecraft:behavior.melee_attack")
    BehaviorMeleeAttack behaviorMeleeAttack;
    @SerializedName("minecraft:behavior.move_towards_restriction")
    BehaviorMoveTowardsRestriction behaviorMoveTowardsRestriction;
    @SerializedName("minecraft:behavior.nearest_attackable_target")
    BehaviorNearestAttackableTarget behaviorNearestAttackableTarget;
    @SerializedName("minecraft:behavior.mount_pathing")
    BehaviorMountPathing behaviorMountPathing;
    @SerializedName("minecraft:behavior.random_stroll")
    BehaviorRandomStroll behaviorRandomStroll;
    @SerializedName("minecraft:behavior.look_at_player")
    BehaviorLookAtPlayer behaviorLookAtPlayer;
    @SerializedName("minecraft:behavior.random_look_around")
    Behavior behaviorRandomLookAround;
    @SerializedName("minecraft:behavior.swell")
    BehaviorSwell behaviorSwell;
    @SerializedName("minecraft:behavior.avoid_mob_type")
    BehaviorAvoidMobType behaviorAvoidMobType;
    @SerializedName("minecraft:behavior.enderman_leave_block")
    Behavior behaviorEndermanLeaveBlock;
    @SerializedName("minecraft:behavior.enderman_take_block")
    Behavior behaviorEndermanTakeBlock;
    @SerializedName("minecraft:behavior.ranged_attack")
    BehaviorRangedAttack behaviorRangedAttack;
    @SerializedName("minecraft:behavior.guardian_attack")
    Behavior behaviorGuardianAttack;
    @SerializedName("minecraft:behavior.move_towards_target")
    BehaviorMoveTowardsTarget behaviorMoveTowardsTarget;
    /**
     * The four slime keys each hold their own Behavior instance. Editing one leaves the others
     * untouched, unless a caller passes the same object to several setters.
     */
    @SerializedName("minecraft:behavior.slime_float")
    Behavior behaviorSlimeFloat;
    @SerializedName("minecraft:behavior.slime_attack")
    Behavior behaviorSlimeAttack;
    @SerializedName("minecraft:behavior.slime_random_direction")
    Behavior behaviorSlimeRandomDirection;
    @SerializedName("minecraft:behavior.slime_keep_on_jumping")
    Behavior behaviorSlimeKeepOnJumping;
    @SerializedName("minecraft:behavior.move_through_village")
    BehaviorMoveThroughVillage behaviorMoveThroughVillage;
    @SerializedName("minecraft:behavior.tempt")
    BehaviorTempt behaviorTempt;
    @SerializedName("minecraft:behavior.raid_garden")
    BehaviorRaidGarden behaviorRaidGarden;
    @SerializedName("minecraft:behavior.ocelot_sit_on_block")
    Behavior behaviorOcelotSitOnBlock;
    @SerializedName("minecraft:behavior.leap_at_target")
    BehaviorLeapAtTarget behaviorLeapAtTarget;
    /**
     * Gson matches this key exactly as written, ocelotattack with no underscore. Input spelled any
     * other way is treated as an unknown key and skipped.
     */
    @SerializedName("minecraft:behavior.ocelotattack")
    BehaviorOcelotAttack behaviorOcelotAttack;
    @SerializedName("minecraft:behavior.restrict_sun")
    Behavior behaviorRestrictSun;
    @SerializedName("minecraft:behavior.flee_sun")
    Behavior behaviorFleeSun;
    @SerializedName("minecraft:behavior.player_ride_tamed")
    Behavior behaviorPlayerRideTamed;
    @SerializedName("minecraft:behavior.squid_dive")
    Behavior behaviorSquidDive;
    @SerializedName("minecraft:behavior.silverfish_merge_with_stone")
    Behavior behaviorSilverfishMergeWithStone;
    @SerializedName("minecraft:behavior.squid_move_away_from_ground")
    Behavior behaviorSquidMoveAwayFromGround;
    @SerializedName("minecraft:behavior.squid_flee")
    Behavior behaviorSquidFlee;
    @SerializedName("minecraft:behavior.squid_idle")
    Behavior behaviorSquidIdle;
    @SerializedName("minecraft:behavior.squid_out_of_water")
    Behavior behaviorSquidOutOfWater;
    @SerializedName("minecraft:behavior.beg")
    BehaviorBeg behaviorBeg;
    @SerializedName("minecraft:behavior.move_indoors")
    Behavior behaviorMoveIndoors;
    @SerializedName("minecraft:behavior.restrict_open_door")
    Behavior behaviorRestrictOpenDoor;
    @SerializedName("minecraft:behavior.pickup_items")
    BehaviorPickupItems behaviorPickupItems;
    /**
     * Declared as an array, so Gson expects a JSON array under minecraft:interact. A single JSON
     * object there makes parsing fail with a JsonSyntaxException; it is not wrapped into a
     * one-element array.
     */
    @SerializedName("minecraft:interact")
    Interact[] interact;
    @SerializedName("minecraft:leashable")
    Leashable leashable;
    @SerializedName("minecraft:projectile")
    Projectile projectile;
    @SerializedName("minecraft:behavior.charge_attack")
    Behavior behaviorChargeAttack;
    /**
     * Reuses the IsStackable type, so hurt_when_wet and is_stackable are read and written with the
     * very same set of fields.
     */
    @SerializedName("minecraft:hurt_when_wet")
    IsStackable hurtWhenWet;
    /**
     * Typed as Object so Gson keeps whatever JSON value it finds. With Gson's default handling, a
     * boolean becomes a Boolean, a number a Double, a string a String, an object a map and an
     * array a list. On write, Gson serialises the value by its runtime type.
     */
    @SerializedName("minecraft:fire_immune")
    Object fire_immune;
    @SerializedName("minecraft:behavior.run_around_like_crazy")
    Behavior behaviorRunAroundLikeCrazy;
    /**
     * The field keeps the snake_case of its key, and its accessors below follow the same spelling.
     */
    @SerializedName("minecraft:burns_in_daylight")
    BurnsInDaylight burns_in_daylight;
    @SerializedName("minecraft:shooter")
    Shooter shooter;
    @SerializedName("minecraft:behavior.follow_caravan")
    Behavior behaviorFollowCaravan;
    @SerializedName("minecraft:is_stackable")
    IsStackable isStackable;
    /**
     * Like interact, this needs a JSON array. An empty array yields a zero-length array while an
     * absent key yields null, so callers iterating it must handle both cases.
     */
    @SerializedName("minecraft:damage_sensor")
    DamageSensor[] damageSensors;
    @SerializedName("minecraft:target_nearby_sensor")
    TargetNearbySensor targetNearbySensor;
    /**
     * OnTargetEscape is imported from the Event subpackage, the same place as Event.
     */
    @SerializedName("minecraft:on_target_escape")
    OnTargetEscape onTargetEscape;
    /**
     * OnTarget has no import, so it resolves to a class in this same components package, not the
     * Event subpackage.
     */
    @SerializedName("minecraft:on_target_acquired")
    OnTarget onTargetAcquired;
    @SerializedName("minecraft:behavior.summon_entity")
    BehaviorSummonEntity behaviorSummonEntity;
    @SerializedName("minecraft:behavior.send_event")
    BehaviorSendEvent behaviorSendEvent;
    /**
     * The field name drops the horse. part of the key, so search by key string when tracing where
     * this data comes from.
     */
    @SerializedName("minecraft:horse.jump_strength")
    SomeValue horseJumpStrength;
    @SerializedName("minecraft:healable")
    Healable healable;
    @SerializedName("minecraft:teleport")
    Teleport teleport;
    @SerializedName("minecraft:monster")
    Monster monster;
    @SerializedName("minecraft:breathable")
    Breathable breathable;
    @SerializedName("minecraft:scale")
    SomeValue scale;
    @SerializedName("minecraft:variant")
    SomeValue variant;
    @SerializedName("minecraft:behavior.look_at_entity")
    BehaviorLookAtEntity behaviorLookAtEntity;
    @SerializedName("minecraft:rideable")
    Rideable rideable;
    @SerializedName("minecraft:loot")
    Loot loot;
    @SerializedName("minecraft:is_tamed")
    IsTamed isTamed;
    @SerializedName("minecraft:explode")
    Explode explode;
    @SerializedName("minecraft:equippable")
    Equippable equippable;
    @SerializedName("minecraft:rail_movement")
    RailMovement railMovement;
    @SerializedName("minecraft:rail_sensor")
    RailSensor railSensor;
    @SerializedName("minecraft:inventory")
    Inventory inventory;
    @SerializedName("minecraft:npc")
    Npc npc;
    /**
     * These four field names omit the player. prefix that their JSON keys carry.
     */
    @SerializedName("minecraft:player.level")
    SomeValue level;
    @SerializedName("minecraft:player.exhaustion")
    SomeValue exhaustion;
    @SerializedName("minecraft:player.experience")
    SomeValue experience;
    @SerializedName("minecraft:player.saturation")
    SomeValue saturation;
    @SerializedName("minecraft:follow_range")
    SomeValue followRange;

    /**
     * From here on, Behavior fields are named without the behavior prefix used by the fields
     * above, while their keys still start with minecraft:behavior.
     */
    @SerializedName("minecraft:behavior.offer_flower")
    Behavior offerFlower;

    @SerializedName("minecraft:behavior.wither_target_highest_damage")
    Behavior witherTargetHighestDamage;
    @SerializedName("minecraft:behavior.wither_random_attack_pos_goal")
    Behavior witherRandomAttackPosGoal;
    @SerializedName("minecraft:behavior.stay_while_sitting")
    Behavior stayWhileSitting;
    /**
     * The field name leaves out the zombie. part of the key.
     */
    @SerializedName("minecraft:zombie.spawn_reinforcements")
    SomeValue spawnReinforcements;

    @SerializedName("minecraft:item_controllable")
    ItemControllable itemControllable;
    @SerializedName("minecraft:navigation.walk")
    NavigationWalk navigationWalk;
    @SerializedName("minecraft:movement.basic")
    MovementBasic movementBasic;
    /**
     * Like fire_immune, this holds the raw value Gson produced, but no boolean helper exists for
     * it. Callers receive a Boolean, a map or another Gson type and must check the type
     * themselves.
     */
    @SerializedName("minecraft:can_climb")
    Object canClimb;

    /**
     * Gson reads and writes the fields directly and does not call these accessors. Renaming or
     * removing an accessor therefore leaves the JSON form unchanged, and a getter returns null
     * whenever its key was absent.
     */
    public NavigationGeneric getNavigationGeneric() {
        return navigationGeneric;
    }

    /**
     * The setters store the reference as given, with no copy and no check. Passing null clears the
     * component, and under Gson's default settings a null field is left out of the output
     * entirely.
     */
    public void setNavigationGeneric(NavigationGeneric navigationGeneric) {
        this.navigationGeneric = navigationGeneric;
    }

    public UnderwaterMovement getUnderwaterMovement() {
        return underwaterMovement;
    }

    public void setUnderwaterMovement(UnderwaterMovement underwaterMovement) {
        this.underwaterMovement = underwaterMovement;
    }

    public MovementSway getMovementSway() {
        return movementSway;
    }

    public void setMovementSway(MovementSway movementSway) {
        this.movementSway = movementSway;
    }

    public JumpStatic getJumpStatic() {
        return jumpStatic;
    }

    public void setJumpStatic(JumpStatic jumpStatic) {
        this.jumpStatic = jumpStatic;
    }

    /**
     * The physics getter and setter are split by the glide accessors. Their placement has no
     * effect on behaviour or on the JSON.
     */
    public Physics getPhysics() {
        return physics;
    }

    public MovementGlide getMovementGlide() {
        return movementGlide;
    }

    public void setMovementGlide(MovementGlide movementGlide) {
        this.movementGlide = movementGlide;
    }

    public void setPhysics(Physics physics) {
        this.physics = physics;
    }

    public MovementAmphibious getMovementAmphibious() {
        return movementAmphibious;
    }

    public void setMovementAmphibious(MovementAmphibious movementAmphibious) {
        this.movementAmphibious = movementAmphibious;
    }

    public MovementFly getMovementFly() {
        return movementFly;
    }

    public void setMovementFly(MovementFly movementFly) {
        this.movementFly = movementFly;
    }

    public MovementGeneric getMovementGeneric() {
        return movementGeneric;
    }

    public void setMovementGeneric(MovementGeneric movementGeneric) {
        this.movementGeneric = movementGeneric;
    }

    public CanFly getCanFly() {
        return canFly;
    }

    public void setCanFly(CanFly canFly) {
        this.canFly = canFly;
    }

    public NavigationFly getNavigationFly() {
        return navigationFly;
    }

    public void setNavigationFly(NavigationFly navigationFly) {
        this.navigationFly = navigationFly;
    }

    public BehaviorRandomSwim getBehaviorRandomSwim() {
        return behaviorRandomSwim;
    }

    public void setBehaviorRandomSwim(BehaviorRandomSwim behaviorRandomSwim) {
        this.behaviorRandomSwim = behaviorRandomSwim;
    }

    public BehaviorSwimWander getBehaviorSwimWander() {
        return behaviorSwimWander;
    }

    public void setBehaviorSwimWander(BehaviorSwimWander behaviorSwimWander) {
        this.behaviorSwimWander = behaviorSwimWander;
    }

    public BehaviorRandomBreach getBehaviorRandomBreach() {
        return behaviorRandomBreach;
    }

    public void setBehaviorRandomBreach(BehaviorRandomBreach behaviorRandomBreach) {
        this.behaviorRandomBreach = behaviorRandomBreach;
    }

    public BehaviorMoveToWater getBehaviorMoveToWater() {
        return behaviorMoveToWater;
    }

    public void setBehaviorMoveToWater(BehaviorMoveToWater behaviorMoveToWater) {
        this.behaviorMoveToWater = behaviorMoveToWater;
    }

    public BehaviorCircleAroundAnchor getBehaviorCircleAroundAnchor() {
        return behaviorCircleAroundAnchor;
    }

    public void setBehaviorCircleAroundAnchor(BehaviorCircleAroundAnchor behaviorCircleAroundAnchor) {
        this.behaviorCircleAroundAnchor = behaviorCircleAroundAnchor;
    }

    public BehaviorSwoopAttack getBehaviorSwoopAttack() {
        return behaviorSwoopAttack;
    }

    public void setBehaviorSwoopAttack(BehaviorSwoopAttack behaviorSwoopAttack) {
        this.behaviorSwoopAttack = behaviorSwoopAttack;
    }

    public BehaviorStompTurtleEgg getBehaviorStompTurtleEgg() {
        return behaviorStompTurtleEgg;
    }

    public void setBehaviorStompTurtleEgg(BehaviorStompTurtleEgg behaviorStompTurtleEgg) {
        this.behaviorStompTurtleEgg = behaviorStompTurtleEgg;
    }

    /**
     * Returns the stored holder itself, so changing its contents changes this entity's data in
     * place without any setter call.
     */
    public SomeValue getKnockbackResistance() {
        return knockbackResistance;
    }

    public void setKnockbackResistance(SomeValue knockbackResistance) {
        this.knockbackResistance = knockbackResistance;
    }

    public SomeValue getFlyingSpeed() {
        return flyingSpeed;
    }

    public void setFlyingSpeed(SomeValue flyingSpeed) {
        this.flyingSpeed = flyingSpeed;
    }

    /**
     * Accessor names keep the field's snake_case, for example getOn_start_landing. Callers depend
     * on these exact spellings.
     */
    public Event getOn_start_landing() {
        return on_start_landing;
    }

    public void setOn_start_landing(Event on_start_landing) {
        this.on_start_landing = on_start_landing;
    }

    public Event getOn_start_takeoff() {
        return on_start_takeoff;
    }

    public void setOn_start_takeoff(Event on_start_takeoff) {
        this.on_start_takeoff = on_start_takeoff;
    }

    public Event getOn_death() {
        return on_death;
    }

    public void setOn_death(Event on_death) {
        this.on_death = on_death;
    }

    public Peek getPeek() {
        return peek;
    }

    public void setPeek(Peek peek) {
        this.peek = peek;
    }

    public Transformed getTransformed() {
        return transformed;
    }

    public void setTransformed(Transformed transformed) {
        this.transformed = transformed;
    }

    public Tameable getTameable() {
        return tameable;
    }

    public void setTameable(Tameable tameable) {
        this.tameable = tameable;
    }

    public Breedable getBreedable() {
        return breedable;
    }

    public void setBreedable(Breedable breedable) {
        this.breedable = breedable;
    }

    public Attack getAttack() {
        return attack;
    }

    public void setAttack(Attack attack) {
        this.attack = attack;
    }

    public Boostable getBoostable() {
        return boostable;
    }

    public void setBoostable(Boostable boostable) {
        this.boostable = boostable;
    }

    public Identifier getIdentifier() {
        return identifier;
    }

    public void setIdentifier(Identifier identifier) {
        this.identifier = identifier;
    }

    public TypeFamily getTypeFamily() {
        return typeFamily;
    }

    public void setTypeFamily(TypeFamily typeFamily) {
        this.typeFamily = typeFamily;
    }

    public CollisionBox getCollisionBox() {
        return collisionBox;
    }

    public void setCollisionBox(CollisionBox collisionBox) {
        this.collisionBox = collisionBox;
    }

    public SomeValue getFallDamage() {
        return fallDamage;
    }

    public void setFallDamage(SomeValue fallDamage) {
        this.fallDamage = fallDamage;
    }

    /**
     * Returns only the bare minecraft:movement component. The movement.* variants each have their
     * own getter, such as getMovementBasic or getMovementGeneric.
     */
    public SomeValue getMovement() {
        return movement;
    }

    public void setMovement(SomeValue movement) {
        this.movement = movement;
    }

    /**
     * Returns null when the entity JSON had no minecraft:health key. Read the value inside only
     * after a null check.
     */
    public SomeValue getHealth() {
        return health;
    }

    public void setHealth(SomeValue health) {
        this.health = health;
    }

    public Nameable getNameable() {
        return nameable;
    }

    public void setNameable(Nameable nameable) {
        this.nameable = nameable;
    }

    public Equipment getEquipment() {
        return equipment;
    }

    public void setEquipment(Equipment equipment) {
        this.equipment = equipment;
    }

    public AttackDamage getAttackDamage() {
        return attackDamage;
    }

    public void setAttackDamage(AttackDamage attackDamage) {
        this.attackDamage = attackDamage;
    }

    public Behavior getBehaviorFloat() {
        return behaviorFloat;
    }

    public void setBehaviorFloat(Behavior behaviorFloat) {
        this.behaviorFloat = behaviorFloat;
    }

    public Behavior getBehaviorBreed() {
        return behaviorBreed;
    }

    public void setBehaviorBreed(Behavior behaviorBreed) {
        this.behaviorBreed = behaviorBreed;
    }

    public BehaviorEatBlock getBehaviorEatBlock() {
        return behaviorEatBlock;
    }

    public void setBehaviorEatBlock(BehaviorEatBlock behaviorEatBlock) {
        this.behaviorEatBlock = behaviorEatBlock;
    }

    public Behavior getBehaviorFollowParent() {
        return behaviorFollowParent;
    }

    public void setBehaviorFollowParent(Behavior behaviorFollowParent) {
        this.behaviorFollowParent = behaviorFollowParent;
    }

    public Behavior getBehaviorPanic() {
        return behaviorPanic;
    }

    public void setBehaviorPanic(Behavior behaviorPanic) {
        this.behaviorPanic = behaviorPanic;
    }

    public Behavior getBehaviorBreakDoor() {
        return behaviorBreakDoor;
    }

    public void setBehaviorBreakDoor(Behavior behaviorBreakDoor) {
        this.behaviorBreakDoor = behaviorBreakDoor;
    }

    public BehaviorHurtByTarget getBehaviorHurtByTarget() {
        return behaviorHurtByTarget;
    }

    public void setBehaviorHurtByTarget(BehaviorHurtByTarget behaviorHurtByTarget) {
        this.behaviorHurtByTarget = behaviorHurtByTarget;
    }

    public BehaviorMeleeAttack getBehaviorMeleeAttack() {
        return behaviorMeleeAttack;
    }

    public void setBehaviorMeleeAttack(BehaviorMeleeAttack behaviorMeleeAttack) {
        this.behaviorMeleeAttack = behaviorMeleeAttack;
    }

    public BehaviorMoveTowardsRestriction getBehaviorMoveTowardsRestriction() {
        return behaviorMoveTowardsRestriction;
    }

    public void setBehaviorMoveTowardsRestriction(BehaviorMoveTowardsRestriction behaviorMoveTowardsRestriction) {
        this.behaviorMoveTowardsRestriction = behaviorMoveTowardsRestriction;
    }

    public BehaviorNearestAttackableTarget getBehaviorNearestAttackableTarget() {
        return behaviorNearestAttackableTarget;
    }

    public void setBehaviorNearestAttackableTarget(BehaviorNearestAttackableTarget behaviorNearestAttackableTarget) {
        this.behaviorNearestAttackableTarget = behaviorNearestAttackableTarget;
    }

    public BehaviorMountPathing getBehaviorMountPathing() {
        return behaviorMountPathing;
    }

    public void setBehaviorMountPathing(BehaviorMountPathing behaviorMountPathing) {
        this.behaviorMountPathing = behaviorMountPathing;
    }

    public BehaviorRandomStroll getBehaviorRandomStroll() {
        return behaviorRandomStroll;
    }

    public void setBehaviorRandomStroll(BehaviorRandomStroll behaviorRandomStroll) {
        this.behaviorRandomStroll = behaviorRandomStroll;
    }

    public BehaviorLookAtPlayer getBehaviorLookAtPlayer() {
        return behaviorLookAtPlayer;
    }

    public void setBehaviorLookAtPlayer(BehaviorLookAtPlayer behaviorLookAtPlayer) {
        this.behaviorLookAtPlayer = behaviorLookAtPlayer;
    }

    public Behavior getBehaviorRandomLookAround() {
        return behaviorRandomLookAround;
    }

    public void setBehaviorRandomLookAround(Behavior behaviorRandomLookAround) {
        this.behaviorRandomLookAround = behaviorRandomLookAround;
    }

    public BehaviorSwell getBehaviorSwell() {
        return behaviorSwell;
    }

    public void setBehaviorSwell(BehaviorSwell behaviorSwell) {
        this.behaviorSwell = behaviorSwell;
    }

    public BehaviorAvoidMobType getBehaviorAvoidMobType() {
        return behaviorAvoidMobType;
    }

    public void setBehaviorAvoidMobType(BehaviorAvoidMobType behaviorAvoidMobType) {
        this.behaviorAvoidMobType = behaviorAvoidMobType;
    }

    public Behavior getBehaviorEndermanLeaveBlock() {
        return behaviorEndermanLeaveBlock;
    }

    public void setBehaviorEndermanLeaveBlock(Behavior behaviorEndermanLeaveBlock) {
        this.behaviorEndermanLeaveBlock = behaviorEndermanLeaveBlock;
    }

    public Behavior getBehaviorEndermanTakeBlock() {
        return behaviorEndermanTakeBlock;
    }

    public void setBehaviorEndermanTakeBlock(Behavior behaviorEndermanTakeBlock) {
        this.behaviorEndermanTakeBlock = behaviorEndermanTakeBlock;
    }

    public BehaviorRangedAttack getBehaviorRangedAttack() {
        return behaviorRangedAttack;
    }

    public void setBehaviorRangedAttack(BehaviorRangedAttack behaviorRangedAttack) {
        this.behaviorRangedAttack = behaviorRangedAttack;
    }

    public Behavior getBehaviorGuardianAttack() {
        return behaviorGuardianAttack;
    }

    public void setBehaviorGuardianAttack(Behavior behaviorGuardianAttack) {
        this.behaviorGuardianAttack = behaviorGuardianAttack;
    }

    public BehaviorMoveTowardsTarget getBehaviorMoveTowardsTarget() {
        return behaviorMoveTowardsTarget;
    }

    public void setBehaviorMoveTowardsTarget(BehaviorMoveTowardsTarget behaviorMoveTowardsTarget) {
        this.behaviorMoveTowardsTarget = behaviorMoveTowardsTarget;
    }

    public Behavior getBehaviorSlimeFloat() {
        return behaviorSlimeFloat;
    }

    public void setBehaviorSlimeFloat(Behavior behaviorSlimeFloat) {
        this.behaviorSlimeFloat = behaviorSlimeFloat;
    }

    public Behavior getBehaviorSlimeAttack() {
        return behaviorSlimeAttack;
    }

    public void setBehaviorSlimeAttack(Behavior behaviorSlimeAttack) {
        this.behaviorSlimeAttack = behaviorSlimeAttack;
    }

    public Behavior getBehaviorSlimeRandomDirection() {
        return behaviorSlimeRandomDirection;
    }

    public void setBehaviorSlimeRandomDirection(Behavior behaviorSlimeRandomDirection) {
        this.behaviorSlimeRandomDirection = behaviorSlimeRandomDirection;
    }

    public Behavior getBehaviorSlimeKeepOnJumping() {
        return behaviorSlimeKeepOnJumping;
    }

    public void setBehaviorSlimeKeepOnJumping(Behavior behaviorSlimeKeepOnJumping) {
        this.behaviorSlimeKeepOnJumping = behaviorSlimeKeepOnJumping;
    }

    public BehaviorMoveThroughVillage getBehaviorMoveThroughVillage() {
        return behaviorMoveThroughVillage;
    }

    public void setBehaviorMoveThroughVillage(BehaviorMoveThroughVillage behaviorMoveThroughVillage) {
        this.behaviorMoveThroughVillage = behaviorMoveThroughVillage;
    }

    public BehaviorTempt getBehaviorTempt() {
        return behaviorTempt;
    }

    public void setBehaviorTempt(BehaviorTempt behaviorTempt) {
        this.behaviorTempt = behaviorTempt;
    }

    public BehaviorRaidGarden getBehaviorRaidGarden() {
        return behaviorRaidGarden;
    }

    public void setBehaviorRaidGarden(BehaviorRaidGarden behaviorRaidGarden) {
        this.behaviorRaidGarden = behaviorRaidGarden;
    }

    public Behavior getBehaviorOcelotSitOnBlock() {
        return behaviorOcelotSitOnBlock;
    }

    public void setBehaviorOcelotSitOnBlock(Behavior behaviorOcelotSitOnBlock) {
        this.behaviorOcelotSitOnBlock = behaviorOcelotSitOnBlock;
    }

    public BehaviorLeapAtTarget getBehaviorLeapAtTarget() {
        return behaviorLeapAtTarget;
    }

    public void setBehaviorLeapAtTarget(BehaviorLeapAtTarget behaviorLeapAtTarget) {
        this.behaviorLeapAtTarget = behaviorLeapAtTarget;
    }

    public BehaviorOcelotAttack getBehaviorOcelotAttack() {
        return behaviorOcelotAttack;
    }

    public void setBehaviorOcelotAttack(BehaviorOcelotAttack behaviorOcelotAttack) {
        this.behaviorOcelotAttack = behaviorOcelotAttack;
    }

    public Behavior getBehaviorRestrictSun() {
        return behaviorRestrictSun;
    }

    public void setBehaviorRestrictSun(Behavior behaviorRestrictSun) {
        this.behaviorRestrictSun = behaviorRestrictSun;
    }

    public Behavior getBehaviorFleeSun() {
        return behaviorFleeSun;
    }

    public void setBehaviorFleeSun(Behavior behaviorFleeSun) {
        this.behaviorFleeSun = behaviorFleeSun;
    }

    public Behavior getBehaviorPlayerRideTamed() {
        return behaviorPlayerRideTamed;
    }

    public void setBehaviorPlayerRideTamed(Behavior behaviorPlayerRideTamed) {
        this.behaviorPlayerRideTamed = behaviorPlayerRideTamed;
    }

    public Behavior getBehaviorSquidDive() {
        return behaviorSquidDive;
    }

    public void setBehaviorSquidDive(Behavior behaviorSquidDive) {
        this.behaviorSquidDive = behaviorSquidDive;
    }

    public Behavior getBehaviorSilverfishMergeWithStone() {
        return behaviorSilverfishMergeWithStone;
    }

    public void setBehaviorSilverfishMergeWithStone(Behavior behaviorSilverfishMergeWithStone) {
        this.behaviorSilverfishMergeWithStone = behaviorSilverfishMergeWithStone;
    }

    public Behavior getBehaviorSquidMoveAwayFromGround() {
        return behaviorSquidMoveAwayFromGround;
    }

    public void setBehaviorSquidMoveAwayFromGround(Behavior behaviorSquidMoveAwayFromGround) {
        this.behaviorSquidMoveAwayFromGround = behaviorSquidMoveAwayFromGround;
    }

    public Behavior getBehaviorSquidFlee() {
        return behaviorSquidFlee;
    }

    public void setBehaviorSquidFlee(Behavior behaviorSquidFlee) {
        this.behaviorSquidFlee = behaviorSquidFlee;
    }

    public Behavior getBehaviorSquidIdle() {
        return behaviorSquidIdle;
    }

    public void setBehaviorSquidIdle(Behavior behaviorSquidIdle) {
        this.behaviorSquidIdle = behaviorSquidIdle;
    }

    public Behavior getBehaviorSquidOutOfWater() {
        return behaviorSquidOutOfWater;
    }

    public void setBehaviorSquidOutOfWater(Behavior behaviorSquidOutOfWater) {
        this.behaviorSquidOutOfWater = behaviorSquidOutOfWater;
    }

    public BehaviorBeg getBehaviorBeg() {
        return behaviorBeg;
    }

    public void setBehaviorBeg(BehaviorBeg behaviorBeg) {
        this.behaviorBeg = behaviorBeg;
    }

    public Behavior getBehaviorMoveIndoors() {
        return behaviorMoveIndoors;
    }

    public void setBehaviorMoveIndoors(Behavior behaviorMoveIndoors) {
        this.behaviorMoveIndoors = behaviorMoveIndoors;
    }

    public Behavior getBehaviorRestrictOpenDoor() {
        return behaviorRestrictOpenDoor;
    }

    public void setBehaviorRestrictOpenDoor(Behavior behaviorRestrictOpenDoor) {
        this.behaviorRestrictOpenDoor = behaviorRestrictOpenDoor;
    }

    public BehaviorPickupItems getBehaviorPickupItems() {
        return behaviorPickupItems;
    }

    public void setBehaviorPickupItems(BehaviorPickupItems behaviorPickupItems) {
        this.behaviorPickupItems = behaviorPickupItems;
    }

    /**
     * Returns the array itself, not a copy. Writing into it changes this object's state and what
     * Gson later writes out.
     */
    public Interact[] getInteract() {
        return interact;
    }

    /**
     * Keeps the caller's array, so any later changes the caller makes to it appear here too.
     */
    public void setInteract(Interact[] interact) {
        this.interact = interact;
    }

    public Leashable getLeashable() {
        return leashable;
    }

    public void setLeashable(Leashable leashable) {
        this.leashable = leashable;
    }

    public Projectile getProjectile() {
        return projectile;
    }

    public void setProjectile(Projectile projectile) {
        this.projectile = projectile;
    }

    /**
     * Returns an IsStackable because the field is declared with that type, even though the key is
     * hurt_when_wet.
     */
    public IsStackable getHurtWhenWet() {
        return hurtWhenWet;
    }

    public void setHurtWhenWet(IsStackable hurtWhenWet) {
        this.hurtWhenWet = hurtWhenWet;
    }

    /**
     * Traced: an absent key gives null and so false. JSON false gives Boolean.FALSE and false, and
     * JSON true gives true. A number such as 0 arrives as a Double and still yields true, since
     * only a Boolean value is ever unboxed.
     */
    public boolean isFire_immune() {
        if (fire_immune == null) return false;
        // Gson produces a Boolean for a JSON true or false. Any other value, such as the empty
        // object {} that newer entity files give, means the component is present.
        return fire_immune instanceof Boolean ? (Boolean) fire_immune : true;
    }

    /**
     * A primitive true or false selects this overload, because it matches without boxing. The
     * value is stored boxed as a Boolean, so isFire_immune returns it unchanged and Gson writes it
     * as a JSON boolean.
     */
    public void setFire_immune(boolean fire_immune) {
        this.fire_immune = fire_immune;
    }

    /**
     * Returns the raw stored value, which may be a Boolean, a map or another Gson type. Use
     * isFire_immune when only a yes or no is needed.
     */
    public Object getFire_immune() {
        return fire_immune;
    }

    /**
     * Stores any value as is. isFire_immune reads any value other than null or false as set.
     */
    public void setFire_immune(Object fire_immune) {
        // A null argument can bind only to this overload, so setFire_immune(null) clears the field
        // and makes isFire_immune return false. A Boolean object also lands here, because it
        // matches Object without unboxing; it is stored as is.
        this.fire_immune = fire_immune;
    }

    /**
     * Returns null when minecraft:burns_in_daylight was absent from the input.
     */
    public BurnsInDaylight getBurns_in_daylight() {
        return burns_in_daylight;
    }

    public void setBurns_in_daylight(BurnsInDaylight burns_in_daylight) {
        this.burns_in_daylight = burns_in_daylight;
    }

    public Shooter getShooter() {
        return shooter;
    }

    public void setShooter(Shooter shooter) {
        this.shooter = shooter;
    }

    public IsStackable getIsStackable() {
        return isStackable;
    }

    public void setIsStackable(IsStackable isStackable) {
        this.isStackable = isStackable;
    }

    /**
     * Returns the live array, as getInteract does. Element changes made through it are kept.
     */
    public DamageSensor[] getDamageSensors() {
        return damageSensors;
    }

    /**
     * An empty array writes [] while null drops the key under default settings, so the two values
     * give different JSON.
     */
    public void setDamageSensors(DamageSensor[] damageSensors) {
        this.damageSensors = damageSensors;
    }

    public TargetNearbySensor getTargetNearbySensor() {
        return targetNearbySensor;
    }

    public void setTargetNearbySensor(TargetNearbySensor targetNearbySensor) {
        this.targetNearbySensor = targetNearbySensor;
    }

    /**
     * Returns the OnTargetEscape form; the acquired-target counterpart uses OnTarget and has its
     * getter at the end of the class.
     */
    public OnTargetEscape getOnTargetEscape() {
        return onTargetEscape;
    }

    public void setOnTargetEscape(OnTargetEscape onTargetEscape) {
        this.onTargetEscape = onTargetEscape;
    }

    public SomeValue getHorseJumpStrength() {
        return horseJumpStrength;
    }

    public void setHorseJumpStrength(SomeValue horseJumpStrength) {
        this.horseJumpStrength = horseJumpStrength;
    }

    public Healable getHealable() {
        return healable;
    }

    public void setHealable(Healable healable) {
        this.healable = healable;
    }

    public Teleport getTeleport() {
        return teleport;
    }

    public void setTeleport(Teleport teleport) {
        this.teleport = teleport;
    }

    public Monster getMonster() {
        return monster;
    }

    public void setMonster(Monster monster) {
        this.monster = monster;
    }

    public Breathable getBreathable() {
        return breathable;
    }

    public void setBreathable(Breathable breathable) {
        this.breathable = breathable;
    }

    public SomeValue getScale() {
        return scale;
    }

    public void setScale(SomeValue scale) {
        this.scale = scale;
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

    public Loot getLoot() {
        return loot;
    }

    public void setLoot(Loot loot) {
        this.loot = loot;
    }

    public IsTamed getIsTamed() {
        return isTamed;
    }

    public void setIsTamed(IsTamed isTamed) {
        this.isTamed = isTamed;
    }

    public Explode getExplode() {
        return explode;
    }

    public void setExplode(Explode explode) {
        this.explode = explode;
    }

    public Equippable getEquippable() {
        return equippable;
    }

    public void setEquippable(Equippable equippable) {
        this.equippable = equippable;
    }

    public RailMovement getRailMovement() {
        return railMovement;
    }

    public void setRailMovement(RailMovement railMovement) {
        this.railMovement = railMovement;
    }

    public RailSensor getRailSensor() {
        return railSensor;
    }

    public void setRailSensor(RailSensor railSensor) {
        this.railSensor = railSensor;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public void setInventory(Inventory inventory) {
        this.inventory = inventory;
    }

    public Npc getNpc() {
        return npc;
    }

    public void setNpc(Npc npc) {
        this.npc = npc;
    }

    /**
     * Maps to minecraft:player.level, not to a bare level key.
     */
    public SomeValue getLevel() {
        return level;
    }

    public void setLevel(SomeValue level) {
        this.level = level;
    }

    public SomeValue getExhaustion() {
        return exhaustion;
    }

    public void setExhaustion(SomeValue exhaustion) {
        this.exhaustion = exhaustion;
    }

    public SomeValue getExperience() {
        return experience;
    }

    public void setExperience(SomeValue experience) {
        this.experience = experience;
    }

    public SomeValue getSaturation() {
        return saturation;
    }

    public void setSaturation(SomeValue saturation) {
        this.saturation = saturation;
    }

    public SomeValue getFollowRange() {
        return followRange;
    }

    public void setFollowRange(SomeValue followRange) {
        this.followRange = followRange;
    }

    /**
     * The getter follows the short field name, getOfferFlower, not a getBehavior-prefixed name
     * like the earlier behavior accessors.
     */
    public Behavior getOfferFlower() {
        return offerFlower;
    }

    public void setOfferFlower(Behavior offerFlower) {
        this.offerFlower = offerFlower;
    }

    public Behavior getWitherTargetHighestDamage() {
        return witherTargetHighestDamage;
    }

    public void setWitherTargetHighestDamage(Behavior witherTargetHighestDamage) {
        this.witherTargetHighestDamage = witherTargetHighestDamage;
    }

    public Behavior getWitherRandomAttackPosGoal() {
        return witherRandomAttackPosGoal;
    }

    public void setWitherRandomAttackPosGoal(Behavior witherRandomAttackPosGoal) {
        this.witherRandomAttackPosGoal = witherRandomAttackPosGoal;
    }

    public Behavior getStayWhileSitting() {
        return stayWhileSitting;
    }

    public void setStayWhileSitting(Behavior stayWhileSitting) {
        this.stayWhileSitting = stayWhileSitting;
    }

    /**
     * Returns the holder read from minecraft:zombie.spawn_reinforcements, or null when that key is
     * absent.
     */
    public SomeValue getSpawnReinforcements() {
        return spawnReinforcements;
    }

    public void setSpawnReinforcements(SomeValue spawnReinforcements) {
        this.spawnReinforcements = spawnReinforcements;
    }

    public ItemControllable getItemControllable() {
        return itemControllable;
    }

    public void setItemControllable(ItemControllable itemControllable) {
        this.itemControllable = itemControllable;
    }

    public NavigationWalk getNavigationWalk() {
        return navigationWalk;
    }

    public void setNavigationWalk(NavigationWalk navigationWalk) {
        this.navigationWalk = navigationWalk;
    }

    public MovementBasic getMovementBasic() {
        return movementBasic;
    }

    public void setMovementBasic(MovementBasic movementBasic) {
        this.movementBasic = movementBasic;
    }

    /**
     * Returns whatever Gson produced for the key, for example a map for an empty JSON object.
     */
    public Object getCanClimb() {
        return canClimb;
    }

    /**
     * Accepts any object. Gson writes it by its runtime type, so passing Boolean.TRUE writes true
     * and passing an empty map writes {}.
     */
    public void setCanClimb(Object canClimb) {
        this.canClimb = canClimb;
    }

    /**
     * These last accessors sit apart from the others even though their fields are declared
     * earlier. Accessor order has no bearing on the JSON, which Gson builds from the fields.
     */
    public BehaviorSummonEntity getBehaviorSummonEntity() {
        return behaviorSummonEntity;
    }

    public void setBehaviorSummonEntity(BehaviorSummonEntity behaviorSummonEntity) {
        this.behaviorSummonEntity = behaviorSummonEntity;
    }

    public BehaviorSendEvent getBehaviorSendEvent() {
        return behaviorSendEvent;
    }

    public void setBehaviorSendEvent(BehaviorSendEvent behaviorSendEvent) {
        this.behaviorSendEvent = behaviorSendEvent;
    }

    public BehaviorLookAtEntity getBehaviorLookAtEntity() {
        return behaviorLookAtEntity;
    }

    public void setBehaviorLookAtEntity(BehaviorLookAtEntity behaviorLookAtEntity) {
        this.behaviorLookAtEntity = behaviorLookAtEntity;
    }

    public Behavior getBehaviorRunAroundLikeCrazy() {
        return behaviorRunAroundLikeCrazy;
    }

    public void setBehaviorRunAroundLikeCrazy(Behavior behaviorRunAroundLikeCrazy) {
        this.behaviorRunAroundLikeCrazy = behaviorRunAroundLikeCrazy;
    }

    public Behavior getBehaviorFollowCaravan() {
        return behaviorFollowCaravan;
    }

    public void setBehaviorFollowCaravan(Behavior behaviorFollowCaravan) {
        this.behaviorFollowCaravan = behaviorFollowCaravan;
    }

    public Behavior getBehaviorChargeAttack() {
        return behaviorChargeAttack;
    }

    public void setBehaviorChargeAttack(Behavior behaviorChargeAttack) {
        this.behaviorChargeAttack = behaviorChargeAttack;
    }

    /**
     * Returns null when the entity had no minecraft:on_target_acquired key.
     */
    public OnTarget getOnTargetAcquired() {
        return onTargetAcquired;
    }

    /**
     * Replaces the whole component. Passing null clears it, and the key is then omitted under
     * Gson's default null handling.
     */
    public void setOnTargetAcquired(OnTarget onTargetAcquired) {
        this.onTargetAcquired = onTargetAcquired;
    }
}
