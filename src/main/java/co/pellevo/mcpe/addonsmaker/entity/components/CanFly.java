package co.pellevo.mcpe.addonsmaker.entity.components;

/**
 * "minecraft:can_fly" is an empty object; its presence is the whole setting.
 */
public class CanFly {
}
