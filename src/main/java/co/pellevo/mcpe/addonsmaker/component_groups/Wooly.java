/*
 * Holds only a rideable component under its JSON key; Tamed, Unsaddled and Wild declare the same
 * key and type.
 */
package co.pellevo.mcpe.addonsmaker.component_groups;

import co.pellevo.mcpe.addonsmaker.entity.components.Rideable;

import com.google.gson.annotations.SerializedName;

public class Wooly
{
    @SerializedName("minecraft:rideable")
    Rideable rideable;

    public Rideable getRideable() {
        return rideable;
    }

    public void setRideable(Rideable rideable) {
        this.rideable = rideable;
    }
}
