package co.pellevo.mcpe.addonsmaker.entity.components;

/**
 * "minecraft:sittable" is an empty object; its presence is the whole setting.
 */
public class Sittable {
}
