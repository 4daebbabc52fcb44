package co.pellevo.mcpe.addonsmaker.entity.components;

import co.pellevo.mcpe.addonsmaker.entity.components.Event.Event;

/**
 * "minecraft:tameable": {"probability": 0.33, "tameItems": [...], "tame_event": {...}}.
 * tameItems must be a JSON array here.
 */
public class Tameable {
    Double probability;
    String[] tameItems;
    Event tame_event;

    public String[] getTameItems() {
        return tameItems;
    }

    public void setTameItems(String[] tameItems) {
        this.tameItems = tameItems;
    }
}
