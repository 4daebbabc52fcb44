/*
 * Hurt-by-target behavior; entity_types is untyped here, unlike the EntityType arrays elsewhere.
 */
package co.pellevo.mcpe.addonsmaker.entity.components.Behavior;

public class BehaviorHurtByTarget extends Behavior {
    Boolean alert_same_type, hurt_owner;
    Object entity_types;
}
