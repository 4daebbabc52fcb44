/*
 * Pairs an array of interact entries with a rideable component under their JSON keys. The interact
 * value must be a JSON list to parse, and the getter returns the stored array rather than a copy.
 */
package co.pellevo.mcpe.addonsmaker.component_groups;

import co.pellevo.mcpe.addonsmaker.entity.components.Interact;
import co.pellevo.mcpe.addonsmaker.entity.components.Rideable;

import com.google.gson.annotations.SerializedName;

public class Unsaddled
{
    @SerializedName("minecraft:interact")
    Interact[] interacts;
    @SerializedName("minecraft:rideable")
    Rideable rideable;

    public Interact[] getInteracts() {
        return interacts;
    }

    public void setInteracts(Interact[] interacts) {
        this.interacts = interacts;
    }

    public Rideable getRideable() {
        return rideable;
    }

    public void setRideable(Rideable rideable) {
        this.rideable = rideable;
    }
}
