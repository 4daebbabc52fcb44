/*
 * Holds the single "minecraft:angry" component of a group, and Angry resolves from this same
 * package without an import.
 */
package co.pellevo.mcpe.addonsmaker.component_groups;

import com.google.gson.annotations.SerializedName;

public class BabyScared {
    @SerializedName("minecraft:angry")
    Angry angry;

    public Angry getAngry() {
        return angry;
    }

    public void setAngry(Angry angry) {
        this.angry = angry;
    }
}
