/*
 * Groups three components, explode, rail sensor and is-ignited, each bound to its own JSON key for
 * Gson. The class adds no logic: setters store values unchanged, and getters return those same
 * references.
 */
package co.pellevo.mcpe.addonsmaker.component_groups;

import co.pellevo.mcpe.addonsmaker.entity.components.Explode;
import co.pellevo.mcpe.addonsmaker.entity.components.IsIgnited;
import co.pellevo.mcpe.addonsmaker.entity.components.RailSensor;

import com.google.gson.annotations.SerializedName;

public class PrimedTNT
{
    @SerializedName("minecraft:explode")
    Explode explode;
    @SerializedName("minecraft:rail_sensor")
    RailSensor railSensor;
    /**
     * The accessors follow the IsIgnited field name; the JSON key comes only from this annotation.
     */
    @SerializedName("minecraft:is_ignited")
    IsIgnited isIgnited;

    public Explode getExplode() {
        return explode;
    }

    public void setExplode(Explode explode) {
        this.explode = explode;
    }

    public RailSensor getRailSensor() {
        return railSensor;
    }

    public void setRailSensor(RailSensor railSensor) {
        this.railSensor = railSensor;
    }

    public IsIgnited getIsIgnited() {
        return isIgnited;
    }

    public void setIsIgnited(IsIgnited isIgnited) {
        this.isIgnited = isIgnited;
    }


}
