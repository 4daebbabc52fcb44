/*
 * One effect entry, filled by Gson from the keys named in SerializedName. All four fields are
 * boxed, so a missing key reads as null and a null field is left out when written. Only name can
 * be read back; chance, duration and amplifier can only be set.
 */
package co.pellevo.mcpe.addonsmaker.food;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of a food's "effects": name, chance, duration in seconds and amplifier.
 */
public class Effect {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("chance")
    @Expose
    private Double chance;
    @SerializedName("duration")
    @Expose
    private Integer duration;
    @SerializedName("amplifier")
    @Expose
    private Integer amplifier;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * null here removes "chance" from the written effect instead of writing zero.
     */
    public void setChance(Double chance) {
        this.chance = chance;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setAmplifier(Integer amplifier) {
        this.amplifier = amplifier;
    }

}
