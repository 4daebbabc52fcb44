/*
 * Wraps a single "minecraft:explode" component. Exploding and FromExplosion declare the same field
 * and key, so one JSON body fits all three.
 */
package co.pellevo.mcpe.addonsmaker.component_groups;

import co.pellevo.mcpe.addonsmaker.entity.components.Explode;

import com.google.gson.annotations.SerializedName;

public class ChargedExploding {
    @SerializedName("minecraft:explode")
    Explode explode;

    public Explode getExplode() {
        return explode;
    }

    public void setExplode(Explode explode) {
        this.explode = explode;
    }
}
