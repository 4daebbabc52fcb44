/*
 * Maps two behavior components of a group to fields for Gson. share_items is read just as in
 * BehaviorNonPeasant, alongside harvest_farm_block.
 */
package co.pellevo.mcpe.addonsmaker.component_groups;

import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.Behavior;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorShareItems;

import com.google.gson.annotations.SerializedName;

public class BehaviorPeasant {
    @SerializedName("minecraft:behavior.share_items")
    BehaviorShareItems behaviorShareItems;

    public BehaviorShareItems getBehaviorShareItems() {
        return behaviorShareItems;
    }

    public void setBehaviorShareItems(BehaviorShareItems behaviorShareItems) {
        this.behaviorShareItems = behaviorShareItems;
    }

    /**
     * This field is declared after the accessors but is still bound, because Gson goes by the
     * annotation and not by the position in the file. It uses the shared Behavior type.
     */
    @SerializedName("minecraft:behavior.harvest_farm_block")
    Behavior behaviorHarvestFarmBlock;

    public Behavior getBehaviorHarvestFarmBlock() {
        return behaviorHarvestFarmBlock;
    }

    public void setBehaviorHarvestFarmBlock(Behavior behaviorHarvestFarmBlock) {
        this.behaviorHarvestFarmBlock = behaviorHarvestFarmBlock;
    }
}
