/*
 * Empty subclass; it carries only the inherited priority and speed multiplier.
 */
package co.pellevo.mcpe.addonsmaker.entity.components.Behavior;

public class BehaviorDragonLanding extends Behavior {
}
