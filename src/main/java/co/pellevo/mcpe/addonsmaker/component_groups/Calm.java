/*
 * Binds three components of a group (look-at, movement and the target-acquired trigger) to fields
 * for Gson. Any key left out of the JSON leaves its field null.
 */
package co.pellevo.mcpe.addonsmaker.component_groups;

import co.pellevo.mcpe.addonsmaker.entity.components.Event.OnTargetAcquired;
import co.pellevo.mcpe.addonsmaker.entity.components.LookAt;
import co.pellevo.mcpe.addonsmaker.entity.components.SomeValue;

import com.google.gson.annotations.SerializedName;

public class Calm {
    @SerializedName("minecraft:lookat")
    LookAt lookAt;
    @SerializedName("minecraft:movement")
    SomeValue movement;
    /**
     * This field is typed OnTargetAcquired rather than the general Event that BabyWild uses for
     * the same key, so JSON read into one class may not fit the other.
     */
    @SerializedName("minecraft:on_target_acquired")
    OnTargetAcquired onTargetAcquired;

    public OnTargetAcquired getOnTargetAcquired() {
        return onTargetAcquired;
    }

    public void setOnTargetAcquired(OnTargetAcquired onTargetAcquired) {
        this.onTargetAcquired = onTargetAcquired;
    }

    public LookAt getLookAt() {
        return lookAt;
    }

    public void setLookAt(LookAt lookAt) {
        this.lookAt = lookAt;
    }

    public SomeValue getMovement() {
        return movement;
    }

    public void setMovement(SomeValue movement) {
        this.movement = movement;
    }
}
