/*
 * Gson model for a component group with two optional components, read from and written to the keys
 * minecraft:item_hopper and minecraft:rail_sensor. A key missing from the JSON leaves its field
 * null.
 */
package co.pellevo.mcpe.addonsmaker.component_groups;

import co.pellevo.mcpe.addonsmaker.entity.components.ItemHopper;
import co.pellevo.mcpe.addonsmaker.entity.components.RailSensor;

import com.google.gson.annotations.SerializedName;

public class Active {

    @SerializedName("minecraft:item_hopper")
    ItemHopper itemHopper;

    @SerializedName("minecraft:rail_sensor")
    RailSensor railSensor;

    public ItemHopper getItemHopper() {
        return itemHopper;
    }

    public void setItemHopper(ItemHopper itemHopper) {
        this.itemHopper = itemHopper;
    }

    public RailSensor getRailSensor() {
        return railSensor;
    }

    public void setRailSensor(RailSensor railSensor) {
        this.railSensor = railSensor;
    }
}
