/*
 * Maps three dragon behaviors (landing, flaming and scanning), each with a dedicated class, to
 * fields for Gson. Each field is null unless its key is present, and the accessors only read and
 * replace the references.
 */
package co.pellevo.mcpe.addonsmaker.component_groups;

import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorDragonFlaming;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorDragonLanding;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorDragonScanning;

import com.google.gson.annotations.SerializedName;

public class DragonSitting {
    /**
     * Unlike DragonFlying and DragonDeath, which reuse Behavior, these keys use their own types,
     * so each JSON body is parsed against the fields of its own class.
     */
    @SerializedName("minecraft:behavior.dragonlanding")
    BehaviorDragonLanding behaviorDragonLanding;
    @SerializedName("minecraft:behavior.dragonflaming")
    BehaviorDragonFlaming behaviorDragonFlaming;
    @SerializedName("minecraft:behavior.dragonscanning")
    BehaviorDragonScanning behaviorDragonScanning;

    public BehaviorDragonLanding getBehaviorDragonLanding() {
        return behaviorDragonLanding;
    }

    public void setBehaviorDragonLanding(BehaviorDragonLanding behaviorDragonLanding) {
        this.behaviorDragonLanding = behaviorDragonLanding;
    }

    public BehaviorDragonFlaming getBehaviorDragonFlaming() {
        return behaviorDragonFlaming;
    }

    public void setBehaviorDragonFlaming(BehaviorDragonFlaming behaviorDragonFlaming) {
        this.behaviorDragonFlaming = behaviorDragonFlaming;
    }

    public BehaviorDragonScanning getBehaviorDragonScanning() {
        return behaviorDragonScanning;
    }

    public void setBehaviorDragonScanning(BehaviorDragonScanning behaviorDragonScanning) {
        this.behaviorDragonScanning = behaviorDragonScanning;
    }
}
