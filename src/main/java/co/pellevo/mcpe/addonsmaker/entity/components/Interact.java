/*
 * Stores the settings of an interaction as plain fields with getters and setters and no logic
 * between them. Event handling is held as an OnInteract value and item spawning as a SpawnItems
 * value, both kept by reference.
 */
package co.pellevo.mcpe.addonsmaker.entity.components;

import co.pellevo.mcpe.addonsmaker.entity.components.Event.OnInteract;

public class Interact {
    /**
     * cooldown is a double that starts at 0.0; nothing here checks its range.
     */
    double cooldown;
    OnInteract on_interact;
    boolean use_item;
    String transform_to_item;
    String play_sounds;
    String interact_text;
    boolean swing;
    /**
     * hurt_item is an int that starts at 0; the setter takes any int, including negatives.
     */
    int hurt_item;
    SpawnItems spawn_items;

    public double getCooldown() {
        return cooldown;
    }

    public void setCooldown(double cooldown) {
        this.cooldown = cooldown;
    }

    public OnInteract getOn_interact() {
        return on_interact;
    }

    public void setOn_interact(OnInteract on_interact) {
        this.on_interact = on_interact;
    }

    /**
     * Boolean getters use the is prefix, so use_item is read by isUse_item and written by
     * setUse_item.
     */
    public boolean isUse_item() {
        return use_item;
    }

    public void setUse_item(boolean use_item) {
        this.use_item = use_item;
    }

    public String getTransform_to_item() {
        return transform_to_item;
    }

    public void setTransform_to_item(String transform_to_item) {
        this.transform_to_item = transform_to_item;
    }

    public String getPlay_sounds() {
        return play_sounds;
    }

    public void setPlay_sounds(String play_sounds) {
        this.play_sounds = play_sounds;
    }

    public String getInteract_text() {
        return interact_text;
    }

    public void setInteract_text(String interact_text) {
        this.interact_text = interact_text;
    }

    public boolean isSwing() {
        return swing;
    }

    public void setSwing(boolean swing) {
        this.swing = swing;
    }

    public int getHurt_item() {
        return hurt_item;
    }

    public void setHurt_item(int hurt_item) {
        this.hurt_item = hurt_item;
    }

    public SpawnItems getSpawn_items() {
        return spawn_items;
    }

    public void setSpawn_items(SpawnItems spawn_items) {
        this.spawn_items = spawn_items;
    }
}
