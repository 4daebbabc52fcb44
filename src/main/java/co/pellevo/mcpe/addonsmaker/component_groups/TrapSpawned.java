/*
 * Holds damage sensors as an array under one JSON key; Gson parses it only if that value is a JSON
 * list, not a single object.
 */
package co.pellevo.mcpe.addonsmaker.component_groups;

import co.pellevo.mcpe.addonsmaker.entity.components.DamageSensor;

import com.google.gson.annotations.SerializedName;

public class TrapSpawned
{
    @SerializedName("minecraft:damage_sensor")
    DamageSensor[] damageSensor;

    public DamageSensor[] getDamageSensor() {
        return damageSensor;
    }

    public void setDamageSensor(DamageSensor[] damageSensor) {
        this.damageSensor = damageSensor;
    }
}
