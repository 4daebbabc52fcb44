package co.pellevo.mcpe.addonsmaker.entity.components;

/**
 * "minecraft:healable". items is a list of names or of {"item", "heal_amount"} objects, so it is
 * kept as read (Object); absent keys stay absent when written back.
 */
public class Healable {
    Object items;
    Object filters;
    Boolean force_use;
}
