/*
 * Maps two target-choosing behaviors of a group to fields for Gson. hurt_by_target has its own
 * class, while defend_village_target uses the shared Behavior type.
 */
package co.pellevo.mcpe.addonsmaker.component_groups;

import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.Behavior;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorHurtByTarget;

import com.google.gson.annotations.SerializedName;

public class Created {
    @SerializedName("minecraft:behavior.hurt_by_target")
    BehaviorHurtByTarget behaviorHurtByTarget;

    public BehaviorHurtByTarget getBehaviorHurtByTarget() {
        return behaviorHurtByTarget;
    }

    public void setBehaviorHurtByTarget(BehaviorHurtByTarget behaviorHurtByTarget) {
        this.behaviorHurtByTarget = behaviorHurtByTarget;
    }

    /**
     * This field sits after the first accessors, but Gson still binds it by its annotation. It is
     * null when the key is absent.
     */
    @SerializedName("minecraft:behavior.defend_village_target")
    Behavior behaviorDefendVillageTarget;

    public Behavior getBehaviorDefendVillageTarget() {
        return behaviorDefendVillageTarget;
    }

    public void setBehaviorDefendVillageTarget(Behavior behaviorDefendVillageTarget) {
        this.behaviorDefendVillageTarget = behaviorDefendVillageTarget;
    }
}
