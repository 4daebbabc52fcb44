/*
 * Holds just the is-trap component under its JSON key, so Gson reads or writes this group as a
 * one-key object.
 */
package co.pellevo.mcpe.addonsmaker.component_groups;

import co.pellevo.mcpe.addonsmaker.entity.components.IsTrap;

import com.google.gson.annotations.SerializedName;

public class SkeletonTrap {
    @SerializedName("minecraft:is_trap")
    IsTrap isTrap;

    public IsTrap getIsTrap() {
        return isTrap;
    }

    public void setIsTrap(IsTrap isTrap) {
        this.isTrap = isTrap;
    }
}
