/*
 * Bundles an environment sensor and a target-acquired event, each under its own JSON key, so Gson
 * can fill or emit both from one group object. Either field stays null when its key is missing
 * from the input.
 */
package co.pellevo.mcpe.addonsmaker.component_groups;

import co.pellevo.mcpe.addonsmaker.entity.components.EnvironmentSensor;
import co.pellevo.mcpe.addonsmaker.entity.components.Event.OnTargetAcquired;

import com.google.gson.annotations.SerializedName;

public class Neutral
{
    @SerializedName("minecraft:environment_sensor")
    EnvironmentSensor environmentSensor;
    /**
     * Same key and type as the field in Wild, so one event definition parses the same way in
     * either group.
     */
    @SerializedName("minecraft:on_target_acquired")
    OnTargetAcquired onTargetAcquired;

    public EnvironmentSensor getEnvironmentSensor() {
        return environmentSensor;
    }

    public void setEnvironmentSensor(EnvironmentSensor environmentSensor) {
        this.environmentSensor = environmentSensor;
    }

    public OnTargetAcquired getOnTargetAcquired() {
        return onTargetAcquired;
    }

    public void setOnTargetAcquired(OnTargetAcquired onTargetAcquired) {
        this.onTargetAcquired = onTargetAcquired;
    }

}
