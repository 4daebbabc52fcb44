package co.pellevo.mcpe.addonsmaker.food;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "food" object of an item. Boxed fields stay null, and are left out when written, when the
 * JSON lacks them.
 */
public class Food {

    @SerializedName("nutrition")
    @Expose
    private Integer nutrition;
    @SerializedName("saturation_modifier")
    @Expose
    private String saturationModifier;
    @SerializedName("can_always_eat")
    @Expose
    private Boolean canAlwaysEat;
    @SerializedName("using_converts_to")
    @Expose
    private String usingConvertsTo;
    @SerializedName("effects")
    @Expose
    private List<Effect> effects;

    public Integer getNutrition() {
        return nutrition;
    }

    public void setNutrition(Integer nutrition) {
        this.nutrition = nutrition;
    }

    public List<Effect> getEffects() {
        return effects;
    }

    public void setEffects(List<Effect> effects) {
        this.effects = effects;
    }

}
