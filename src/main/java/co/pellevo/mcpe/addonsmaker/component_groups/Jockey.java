/*
 * Maps five components of a group to fields for Gson: an environment sensor, a target-acquired
 * trigger, a mount-finding behavior, and the addrider and rideable components. Each is read only
 * from its own key, so any of them may be absent and stay null. The accessors only read and
 * replace references, with no checks between fields.
 */
package co.pellevo.mcpe.addonsmaker.component_groups;

import co.pellevo.mcpe.addonsmaker.entity.components.Addrider;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorFindMount;
import co.pellevo.mcpe.addonsmaker.entity.components.EnvironmentSensor;
import co.pellevo.mcpe.addonsmaker.entity.components.Event.OnTargetAcquired;
import co.pellevo.mcpe.addonsmaker.entity.components.Rideable;

import com.google.gson.annotations.SerializedName;

public class Jockey {
    /**
     * Hostile declares this key with the same EnvironmentSensor type, so the same JSON body works
     * in both.
     */
    @SerializedName("minecraft:environment_sensor")
    EnvironmentSensor environmentSensor;
    /**
     * This field is read into OnTargetAcquired, as in Calm, rather than the Event type that
     * BabyWild uses for the same key.
     */
    @SerializedName("minecraft:on_target_acquired")
    OnTargetAcquired onTargetAcquired;
    @SerializedName("minecraft:behavior.find_mount")
    BehaviorFindMount behaviorFindMount;
    @SerializedName("minecraft:addrider")
    Addrider addrider;
    @SerializedName("minecraft:rideable")
    Rideable rideable;

    public Addrider getAddrider() {
        return addrider;
    }

    public void setAddrider(Addrider addrider) {
        this.addrider = addrider;
    }

    public Rideable getRideable() {
        return rideable;
    }

    public void setRideable(Rideable rideable) {
        this.rideable = rideable;
    }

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

    public BehaviorFindMount getBehaviorFindMount() {
        return behaviorFindMount;
    }

    public void setBehaviorFindMount(BehaviorFindMount behaviorFindMount) {
        this.behaviorFindMount = behaviorFindMount;
    }
}
