/*
 * Gson model for a group of three event triggers: target acquired, hurt by player and friendly
 * anger. Each is read into the generic Event type under its minecraft: key and left null when the
 * key is absent.
 */
package co.pellevo.mcpe.addonsmaker.component_groups;

import co.pellevo.mcpe.addonsmaker.entity.components.Event.Event;

import com.google.gson.annotations.SerializedName;

public class AdultWild {

    /**
     * Angry reads this same key into OnTargetAcquired instead of Event.
     */
    @SerializedName("minecraft:on_target_acquired")
    Event on_target_acquired;

    @SerializedName("minecraft:on_hurt_by_player")
    Event on_hurt_by_player;

    @SerializedName("minecraft:on_friendly_anger")
    Event on_friendly_anger;

    public Event getOn_target_acquired() {
        return on_target_acquired;
    }

    public void setOn_target_acquired(Event on_target_acquired) {
        this.on_target_acquired = on_target_acquired;
    }

    public Event getOn_hurt_by_player() {
        return on_hurt_by_player;
    }

    public void setOn_hurt_by_player(Event on_hurt_by_player) {
        this.on_hurt_by_player = on_hurt_by_player;
    }

    public Event getOn_friendly_anger() {
        return on_friendly_anger;
    }

    public void setOn_friendly_anger(Event on_friendly_anger) {
        this.on_friendly_anger = on_friendly_anger;
    }
}
