/*
 * Maps a variant and a type-family component of a group to fields for Gson. The variant uses the
 * same key and SomeValue type as Coat, and either field stays null when its key is absent.
 */
package co.pellevo.mcpe.addonsmaker.component_groups;

import co.pellevo.mcpe.addonsmaker.entity.components.SomeValue;
import co.pellevo.mcpe.addonsmaker.entity.components.TypeFamily;

import com.google.gson.annotations.SerializedName;

public class Job {
    @SerializedName("minecraft:variant")
    SomeValue variant;
    @SerializedName("minecraft:type_family")
    TypeFamily typeFamily;

    public TypeFamily getTypeFamily() {
        return typeFamily;
    }

    public void setTypeFamily(TypeFamily typeFamily) {
        this.typeFamily = typeFamily;
    }

    public SomeValue getVariant() {
        return variant;
    }

    public void setVariant(SomeValue variant) {
        this.variant = variant;
    }
}
