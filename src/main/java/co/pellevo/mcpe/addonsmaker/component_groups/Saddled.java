/*
 * Combines is-saddled, loot and boostable components, each under its own JSON key, into one group
 * that Gson can read or write. No field depends on another, so any subset may be set, and unset
 * fields stay null.
 */
package co.pellevo.mcpe.addonsmaker.component_groups;

import co.pellevo.mcpe.addonsmaker.entity.components.Boostable;
import co.pellevo.mcpe.addonsmaker.entity.components.IsSaddled;
import co.pellevo.mcpe.addonsmaker.entity.components.Loot;

import com.google.gson.annotations.SerializedName;

public class Saddled {
    @SerializedName("minecraft:is_saddled")
    IsSaddled isSaddled;
    /**
     * Only the reference passed to the setter is stored; the group holds no copy of the loot
     * object.
     */
    @SerializedName("minecraft:loot")
    Loot loot;
    @SerializedName("minecraft:boostable")
    Boostable boostable;

    public IsSaddled getIsSaddled() {
        return isSaddled;
    }

    public void setIsSaddled(IsSaddled isSaddled) {
        this.isSaddled = isSaddled;
    }

    public Loot getLoot() {
        return loot;
    }

    public void setLoot(Loot loot) {
        this.loot = loot;
    }

    public Boostable getBoostable() {
        return boostable;
    }

    public void setBoostable(Boostable boostable) {
        this.boostable = boostable;
    }
}
