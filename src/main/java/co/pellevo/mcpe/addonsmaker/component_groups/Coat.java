/*
 * Wraps the "minecraft:variant" component as a SomeValue, the same key and type that Job uses
 * beside its type_family.
 */
package co.pellevo.mcpe.addonsmaker.component_groups;

import co.pellevo.mcpe.addonsmaker.entity.components.SomeValue;

import com.google.gson.annotations.SerializedName;

public class Coat {
    @SerializedName("minecraft:variant")
    SomeValue variant;

    public SomeValue getVariant() {
        return variant;
    }

    public void setVariant(SomeValue variant) {
        this.variant = variant;
    }
}
