/*
 * Maps five flight components of a group to fields for Gson: a shooter and four dragon movement
 * behaviors. Each key is read on its own, so any subset may appear and the rest stay null. The
 * getters and setters only swap references.
 */
package co.pellevo.mcpe.addonsmaker.component_groups;

import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.Behavior;
import co.pellevo.mcpe.addonsmaker.entity.components.Shooter;

import com.google.gson.annotations.SerializedName;

public class DragonFlying {
    /**
     * Shooter is the only component here with its own class. Its accessors come last, but Gson
     * binds by annotation and not by position.
     */
    @SerializedName("minecraft:shooter")
    Shooter shooter;
    /**
     * The four dragon behaviors all share the general Behavior type, so they accept the same JSON
     * fields and none has options of its own.
     */
    @SerializedName("minecraft:behavior.dragontakeoff")
    Behavior behaviorDragonTakeoff;
    @SerializedName("minecraft:behavior.dragonchargeplayer")
    Behavior behaviorDragonChargePlayer;
    @SerializedName("minecraft:behavior.dragonstrafeplayer")
    Behavior behaviorDragonStrafePlayer;
    @SerializedName("minecraft:behavior.dragonholdingpattern")
    Behavior behaviorDragonHoldingPattern;

    public Behavior getBehaviorDragonTakeoff() {
        return behaviorDragonTakeoff;
    }

    public void setBehaviorDragonTakeoff(Behavior behaviorDragonTakeoff) {
        this.behaviorDragonTakeoff = behaviorDragonTakeoff;
    }

    public Behavior getBehaviorDragonChargePlayer() {
        return behaviorDragonChargePlayer;
    }

    public void setBehaviorDragonChargePlayer(Behavior behaviorDragonChargePlayer) {
        this.behaviorDragonChargePlayer = behaviorDragonChargePlayer;
    }

    public Behavior getBehaviorDragonStrafePlayer() {
        return behaviorDragonStrafePlayer;
    }

    public void setBehaviorDragonStrafePlayer(Behavior behaviorDragonStrafePlayer) {
        this.behaviorDragonStrafePlayer = behaviorDragonStrafePlayer;
    }

    public Behavior getBehaviorDragonHoldingPattern() {
        return behaviorDragonHoldingPattern;
    }

    public void setBehaviorDragonHoldingPattern(Behavior behaviorDragonHoldingPattern) {
        this.behaviorDragonHoldingPattern = behaviorDragonHoldingPattern;
    }

    public Shooter getShooter() {
        return shooter;
    }

    public void setShooter(Shooter shooter) {
        this.shooter = shooter;
    }
}
