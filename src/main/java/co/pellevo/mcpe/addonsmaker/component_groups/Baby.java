/*
 * Maps one JSON object of entity components to Java fields for Gson, and each field's
 * @SerializedName gives the exact "minecraft:" key it reads from and writes to. A key missing from
 * the input leaves its field null, and input keys with no matching field are skipped on read. The
 * getters and setters only read and replace the references, with no checks or copies.
 */
package co.pellevo.mcpe.addonsmaker.component_groups;

import co.pellevo.mcpe.addonsmaker.entity.components.Ageable;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.Behavior;
import co.pellevo.mcpe.addonsmaker.entity.components.IsBaby;
import co.pellevo.mcpe.addonsmaker.entity.components.ScaleByAge;
import co.pellevo.mcpe.addonsmaker.entity.components.SomeValue;

import com.google.gson.annotations.SerializedName;

public class Baby {
    @SerializedName("minecraft:is_baby")
    IsBaby isBaby;
    /**
     * scale and movement both use the SomeValue wrapper, so both keys take the same JSON shape.
     */
    @SerializedName("minecraft:scale")
    SomeValue scale;
    @SerializedName("minecraft:ageable")
    Ageable ageable;
    /**
     * follow_parent, take_flower and play all share the general Behavior type, so each JSON body
     * must fit that one class's fields.
     */
    @SerializedName("minecraft:behavior.follow_parent")
    Behavior behaviorFollowParent;
    @SerializedName("minecraft:scale_by_age")
    ScaleByAge scaleByAge;
    @SerializedName("minecraft:behavior.take_flower")
    Behavior behaviorTakeFlower;
    @SerializedName("minecraft:behavior.play")
    Behavior play;
    @SerializedName("minecraft:movement")
    SomeValue movement;

    public IsBaby getIsBaby() {
        return isBaby;
    }

    public void setIsBaby(IsBaby isBaby) {
        this.isBaby = isBaby;
    }

    public SomeValue getScale() {
        return scale;
    }

    public void setScale(SomeValue scale) {
        this.scale = scale;
    }

    public Ageable getAgeable() {
        return ageable;
    }

    public void setAgeable(Ageable ageable) {
        this.ageable = ageable;
    }

    public Behavior getBehaviorFollowParent() {
        return behaviorFollowParent;
    }

    public void setBehaviorFollowParent(Behavior behaviorFollowParent) {
        this.behaviorFollowParent = behaviorFollowParent;
    }

    public ScaleByAge getScaleByAge() {
        return scaleByAge;
    }

    public void setScaleByAge(ScaleByAge scaleByAge) {
        this.scaleByAge = scaleByAge;
    }

    public Behavior getBehaviorTakeFlower() {
        return behaviorTakeFlower;
    }

    public void setBehaviorTakeFlower(Behavior behaviorTakeFlower) {
        this.behaviorTakeFlower = behaviorTakeFlower;
    }

    public Behavior getPlay() {
        return play;
    }

    public void setPlay(Behavior play) {
        this.play = play;
    }

    public SomeValue getMovement() {
        return movement;
    }

    public void setMovement(SomeValue movement) {
        this.movement = movement;
    }
}
