package co.pellevo.mcpe.addonsmaker.entity.components;

/**
 * No fields; an instance holds no data beyond its type.
 */
public class Npc {
    //nama aja
}
