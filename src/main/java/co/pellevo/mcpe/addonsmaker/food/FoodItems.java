package co.pellevo.mcpe.addonsmaker.food;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Root of items.json: the food items under "items". Read from assets by Utils.loadFoodItems,
 * edited by the item editor and written into the behavior pack on export.
 */
public class FoodItems {

    @SerializedName("items")
    @Expose
    private Items items;

    public Items getItems() {
        return items;
    }

    public void setItems(Items items) {
        this.items = items;
    }

}
