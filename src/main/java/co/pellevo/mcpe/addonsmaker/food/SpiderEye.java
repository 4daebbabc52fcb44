/*
 * Holds an item's use duration and nested Food data, mapped by Gson to the JSON keys
 * "use_duration" and "food", with both fields marked @Expose.
 */
package co.pellevo.mcpe.addonsmaker.food;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SpiderEye {

    /**
     * Integer rather than int, so a key absent from the JSON leaves this null instead of zero.
     */
    @SerializedName("use_duration")
    @Expose
    private Integer useDuration;
    @SerializedName("food")
    @Expose
    private Food food;

    public Integer getUseDuration() {
        return useDuration;
    }

    public void setUseDuration(Integer useDuration) {
        this.useDuration = useDuration;
    }

    public Food getFood() {
        return food;
    }

    public void setFood(Food food) {
        this.food = food;
    }

}
