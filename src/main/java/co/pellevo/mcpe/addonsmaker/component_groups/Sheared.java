/*
 * Carries only the is-sheared component under its JSON key; a null field means the key was absent
 * or was never set.
 */
package co.pellevo.mcpe.addonsmaker.component_groups;

import co.pellevo.mcpe.addonsmaker.entity.components.IsSheared;

import com.google.gson.annotations.SerializedName;

public class Sheared {
    @SerializedName("minecraft:is_sheared")
    IsSheared isSheared;

    public IsSheared getIsSheared() {
        return isSheared;
    }

    public void setIsSheared(IsSheared isSheared) {
        this.isSheared = isSheared;
    }
}
