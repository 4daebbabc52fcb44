/*
 * Wraps the single "minecraft:behavior.dragondeath" component in the shared Behavior type, so its
 * JSON body must fit that class. It stays null when absent.
 */
package co.pellevo.mcpe.addonsmaker.component_groups;

import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.Behavior;

import com.google.gson.annotations.SerializedName;

public class DragonDeath {
    @SerializedName("minecraft:behavior.dragondeath")
    Behavior behaviorDragonDeath;

    public Behavior getBehaviorDragonDeath() {
        return behaviorDragonDeath;
    }

    public void setBehaviorDragonDeath(Behavior behaviorDragonDeath) {
        this.behaviorDragonDeath = behaviorDragonDeath;
    }
}
