/*
 * No fields of its own; it carries only the inherited priority and speed multiplier.
 */
package co.pellevo.mcpe.addonsmaker.entity.components.Behavior;

public class BehaviorMoveTowardsRestriction extends Behavior {
}
