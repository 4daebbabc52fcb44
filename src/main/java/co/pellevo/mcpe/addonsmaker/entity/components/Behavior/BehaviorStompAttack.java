/*
 * Extends melee attack, so it inherits track_target and adds two boxed multipliers.
 */
package co.pellevo.mcpe.addonsmaker.entity.components.Behavior;

public class BehaviorStompAttack extends BehaviorMeleeAttack {
    Double stomp_range_multiplier, no_damage_range_multiplier;
}
