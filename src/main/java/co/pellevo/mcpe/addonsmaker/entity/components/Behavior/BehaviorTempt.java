/*
 * Tempt behavior; the item list stays untyped, and the radius and three flags are boxed.
 */
package co.pellevo.mcpe.addonsmaker.entity.components.Behavior;

public class BehaviorTempt extends Behavior {
    Object items;
    Double within_radius;
    Boolean can_tempt_vertically, can_get_scared, can_tempt_while_ridden;
}
