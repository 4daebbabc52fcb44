/*
 * Holds the color as a SomeValue under the color key, the same key and type that Tamed uses for
 * its color.
 */
package co.pellevo.mcpe.addonsmaker.component_groups;

import co.pellevo.mcpe.addonsmaker.entity.components.SomeValue;

import com.google.gson.annotations.SerializedName;

public class Sheep {
    @SerializedName("minecraft:color")
    SomeValue color;

    public SomeValue getColor() {
        return color;
    }

    public void setColor(SomeValue color) {
        this.color = color;
    }
}
