/*
 * Wraps a single transformation component under its JSON key. It has the same field, type and key
 * as Transformed, so both parse the same JSON.
 */
package co.pellevo.mcpe.addonsmaker.component_groups;

import co.pellevo.mcpe.addonsmaker.entity.components.Transformation;

import com.google.gson.annotations.SerializedName;

public class RevertToSkeleton {
    @SerializedName("minecraft:transformation")
    Transformation transformation;

    public Transformation getTransformation() {
        return transformation;
    }

    public void setTransformation(Transformation transformation) {
        this.transformation = transformation;
    }
}
