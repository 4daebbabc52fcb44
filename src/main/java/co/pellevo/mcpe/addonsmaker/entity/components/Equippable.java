package co.pellevo.mcpe.addonsmaker.entity.components;

/**
 * "minecraft:equippable": {"slots": [{"item": "saddle", "on_equip": {...}, ...}]}. Nothing edits
 * the slots, so they are kept as read (Object) and written back unchanged.
 */
public class Equippable {
    Object slots;
}
