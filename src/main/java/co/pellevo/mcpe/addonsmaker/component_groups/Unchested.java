/*
 * Holds interact entries as an array under one JSON key; the getter hands back that same array,
 * not a copy.
 */
package co.pellevo.mcpe.addonsmaker.component_groups;

import co.pellevo.mcpe.addonsmaker.entity.components.Interact;

import com.google.gson.annotations.SerializedName;

public class Unchested
{
    @SerializedName("minecraft:interact")
    Interact[] interacts;

    public Interact[] getInteracts() {
        return interacts;
    }

    public void setInteracts(Interact[] interacts) {
        this.interacts = interacts;
    }
}
