/*
 * Wraps the single "minecraft:is_charged" component so Gson can move it between JSON and the
 * IsCharged field, which is null when the key is missing.
 */
package co.pellevo.mcpe.addonsmaker.component_groups;

import co.pellevo.mcpe.addonsmaker.entity.components.IsCharged;

import com.google.gson.annotations.SerializedName;

public class ChargedCreeper {
    @SerializedName("minecraft:is_charged")
    IsCharged isCharged;

    public IsCharged getIsCharged() {
        return isCharged;
    }

    public void setIsCharged(IsCharged isCharged) {
        this.isCharged = isCharged;
    }
}
