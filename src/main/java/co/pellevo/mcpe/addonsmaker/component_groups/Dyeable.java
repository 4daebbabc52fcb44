/*
 * Wraps the single "minecraft:is_dyeable" component for Gson with a plain getter and setter; the
 * field is null when the key is absent.
 */
package co.pellevo.mcpe.addonsmaker.component_groups;

import co.pellevo.mcpe.addonsmaker.entity.components.IsDyeable;

import com.google.gson.annotations.SerializedName;

public class Dyeable {
    @SerializedName("minecraft:is_dyeable")
    IsDyeable isDyeable;

    public IsDyeable getIsDyeable() {
        return isDyeable;
    }

    public void setIsDyeable(IsDyeable isDyeable) {
        this.isDyeable = isDyeable;
    }
}
