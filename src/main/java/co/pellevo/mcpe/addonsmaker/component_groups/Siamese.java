/*
 * Holds a variant value under the variant key. Tabby, Tuxedo and Wild declare the same key and
 * type, so all of them read the same JSON.
 */
package co.pellevo.mcpe.addonsmaker.component_groups;

import co.pellevo.mcpe.addonsmaker.entity.components.SomeValue;

import com.google.gson.annotations.SerializedName;

public class Siamese {
    @SerializedName("minecraft:variant")
    SomeValue variant;

    public SomeValue getVariant() {
        return variant;
    }

    public void setVariant(SomeValue variant) {
        this.variant = variant;
    }
}
