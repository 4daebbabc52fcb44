/*
 * Swoop attack; damage_reach is boxed, and delay_range is left untyped.
 */
package co.pellevo.mcpe.addonsmaker.entity.components.Behavior;

public class BehaviorSwoopAttack extends Behavior {
    Double damage_reach;
    Object delay_range;
}
