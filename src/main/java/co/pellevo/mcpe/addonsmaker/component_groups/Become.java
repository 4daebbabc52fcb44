/*
 * Wraps the single "minecraft:transformation" component so Gson can read or write it as one key of
 * a group object; the field is null when that key is absent.
 */
package co.pellevo.mcpe.addonsmaker.component_groups;

import co.pellevo.mcpe.addonsmaker.entity.components.Transformation;

import com.google.gson.annotations.SerializedName;

public class Become {
    @SerializedName("minecraft:transformation")
    Transformation transformation;

    public Transformation getTransformation() {
        return transformation;
    }

    public void setTransformation(Transformation transformation) {
        this.transformation = transformation;
    }
}
