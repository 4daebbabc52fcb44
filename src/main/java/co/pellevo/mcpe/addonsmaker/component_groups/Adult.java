/*
 * Gson model for a component group of entity components keyed by their minecraft: names, such as
 * loot, breedable, rideable, scale and collision box. Each field is filled only when its key is in
 * the JSON. By default Gson leaves null fields out when writing, so a group carries just the
 * components that were set. The getters and setters pass the stored objects straight through.
 */
package co.pellevo.mcpe.addonsmaker.component_groups;

import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.Behavior;
import co.pellevo.mcpe.addonsmaker.entity.components.Breedable;
import co.pellevo.mcpe.addonsmaker.entity.components.BurnsInDaylight;
import co.pellevo.mcpe.addonsmaker.entity.components.CollisionBox;
import co.pellevo.mcpe.addonsmaker.entity.components.Loot;
import co.pellevo.mcpe.addonsmaker.entity.components.Rideable;
import co.pellevo.mcpe.addonsmaker.entity.components.SomeValue;

import com.google.gson.annotations.SerializedName;

public class Adult {

    @SerializedName("minecraft:loot")
    Loot loot;

    @SerializedName("minecraft:breedable")
    Breedable breedable;

    /**
     * The four behavior keys share the generic Behavior type, so each one holds only the fields
     * Behavior declares and not a behavior-specific model.
     */
    @SerializedName("minecraft:behavior.breed")
    Behavior behaviorBreed;

    @SerializedName("minecraft:rideable")
    Rideable rideable;

    @SerializedName("minecraft:behavior.run_around_like_crazy")
    Behavior behaviorRunAroundLikeCrazy;

    /**
     * Scale is read into SomeValue, the same type Angry uses for minecraft:movement.
     */
    @SerializedName("minecraft:scale")
    SomeValue scale;

    @SerializedName("minecraft:collision_box")
    CollisionBox collisionBox;

    @SerializedName("minecraft:behavior.make_love")
    Behavior behaviorMakeLove;

    @SerializedName("minecraft:behavior.receive_love")
    Behavior behaviorReceiveLove;

    /**
     * Unlike its neighbours, this field name is snake case. The JSON key comes from
     * SerializedName, so renaming the field would not change the output, but the accessor names
     * follow the field.
     */
    @SerializedName("minecraft:burns_in_daylight")
    BurnsInDaylight burns_in_daylight;

    public Loot getLoot() {
        return loot;
    }

    public void setLoot(Loot loot) {
        this.loot = loot;
    }

    public Breedable getBreedable() {
        return breedable;
    }

    public void setBreedable(Breedable breedable) {
        this.breedable = breedable;
    }

    public Behavior getBehaviorBreed() {
        return behaviorBreed;
    }

    public void setBehaviorBreed(Behavior behaviorBreed) {
        this.behaviorBreed = behaviorBreed;
    }

    public Rideable getRideable() {
        return rideable;
    }

    public void setRideable(Rideable rideable) {
        this.rideable = rideable;
    }

    public Behavior getBehaviorRunAroundLikeCrazy() {
        return behaviorRunAroundLikeCrazy;
    }

    public void setBehaviorRunAroundLikeCrazy(Behavior behaviorRunAroundLikeCrazy) {
        this.behaviorRunAroundLikeCrazy = behaviorRunAroundLikeCrazy;
    }

    public SomeValue getScale() {
        return scale;
    }

    public void setScale(SomeValue scale) {
        this.scale = scale;
    }

    public CollisionBox getCollisionBox() {
        return collisionBox;
    }

    public void setCollisionBox(CollisionBox collisionBox) {
        this.collisionBox = collisionBox;
    }

    public Behavior getBehaviorMakeLove() {
        return behaviorMakeLove;
    }

    public void setBehaviorMakeLove(Behavior behaviorMakeLove) {
        this.behaviorMakeLove = behaviorMakeLove;
    }

    public Behavior getBehaviorReceiveLove() {
        return behaviorReceiveLove;
    }

    public void setBehaviorReceiveLove(Behavior behaviorReceiveLove) {
        this.behaviorReceiveLove = behaviorReceiveLove;
    }

    /**
     * Null when the key is absent.
     */
    public BurnsInDaylight getBurns_in_daylight() {
        return burns_in_daylight;
    }

    public void setBurns_in_daylight(BurnsInDaylight burns_in_daylight) {
        this.burns_in_daylight = burns_in_daylight;
    }
}
