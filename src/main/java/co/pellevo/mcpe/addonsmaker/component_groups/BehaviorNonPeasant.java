/*
 * Holds only the "minecraft:behavior.share_items" component. BehaviorPeasant carries the same key
 * and type plus harvest_farm_block, and an absent key leaves the field null here.
 */
package co.pellevo.mcpe.addonsmaker.component_groups;

import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorShareItems;

import com.google.gson.annotations.SerializedName;

public class BehaviorNonPeasant {
    @SerializedName("minecraft:behavior.share_items")
    BehaviorShareItems behaviorShareItems;

    public BehaviorShareItems getBehaviorShareItems() {
        return behaviorShareItems;
    }

    public void setBehaviorShareItems(BehaviorShareItems behaviorShareItems) {
        this.behaviorShareItems = behaviorShareItems;
    }
}
