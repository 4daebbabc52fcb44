/*
 * Maps the interaction list and rail sensor of a group to fields for Gson.
 */
package co.pellevo.mcpe.addonsmaker.component_groups;

import co.pellevo.mcpe.addonsmaker.entity.components.Interact;
import co.pellevo.mcpe.addonsmaker.entity.components.RailSensor;

import com.google.gson.annotations.SerializedName;

public class Inactive {
    /**
     * This field is an array, so the JSON value must be a JSON array, and a lone object here makes
     * Gson throw. getInteract returns this same array, not a copy.
     */
    @SerializedName("minecraft:interact")
    Interact[] interact;
    @SerializedName("minecraft:rail_sensor")
    RailSensor railSensor;

    public RailSensor getRailSensor() {
        return railSensor;
    }

    public void setRailSensor(RailSensor railSensor) {
        this.railSensor = railSensor;
    }

    public Interact[] getInteract() {
        return interact;
    }

    public void setInteract(Interact[] interact) {
        this.interact = interact;
    }
}
