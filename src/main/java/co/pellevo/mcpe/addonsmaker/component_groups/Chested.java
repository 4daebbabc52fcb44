/*
 * Wraps the single "minecraft:is_chested" component for Gson, and without that key in the input
 * the field stays null.
 */
package co.pellevo.mcpe.addonsmaker.component_groups;

import co.pellevo.mcpe.addonsmaker.entity.components.IsChested;

import com.google.gson.annotations.SerializedName;

public class Chested {
    @SerializedName("minecraft:is_chested")
    IsChested isChested;

    public IsChested getIsChested() {
        return isChested;
    }

    public void setIsChested(IsChested isChested) {
        this.isChested = isChested;
    }
}
