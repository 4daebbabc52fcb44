/*
 * Holds one move-towards-restriction behavior under its JSON key, so Gson can read or write this
 * group as a one-key object; the field stays null when that key is absent.
 */
package co.pellevo.mcpe.addonsmaker.component_groups;

import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorMoveTowardsRestriction;

import com.google.gson.annotations.SerializedName;

public class Leashed {
    /**
     * Gson binds this field to the annotated key by reflection, so parsing does not need the
     * getter or setter.
     */
    @SerializedName("minecraft:behavior.move_towards_restriction")
    BehaviorMoveTowardsRestriction behaviorMoveTowardsRestriction;

    public BehaviorMoveTowardsRestriction getBehaviorMoveTowardsRestriction() {
        return behaviorMoveTowardsRestriction;
    }

    public void setBehaviorMoveTowardsRestriction(BehaviorMoveTowardsRestriction behaviorMoveTowardsRestriction) {
        this.behaviorMoveTowardsRestriction = behaviorMoveTowardsRestriction;
    }
}
