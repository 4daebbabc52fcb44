/*
 * Holds a variant value under the variant key; it has the same field, type and key as Siamese and
 * Tuxedo.
 */
package co.pellevo.mcpe.addonsmaker.component_groups;

import co.pellevo.mcpe.addonsmaker.entity.components.SomeValue;

import com.google.gson.annotations.SerializedName;

public class Tabby {
    @SerializedName("minecraft:variant")
    SomeValue variant;

    public SomeValue getVariant() {
        return variant;
    }

    public void setVariant(SomeValue variant) {
        this.variant = variant;
    }
}
