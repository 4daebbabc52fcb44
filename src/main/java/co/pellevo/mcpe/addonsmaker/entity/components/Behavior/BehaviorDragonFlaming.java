/*
 * Adds no fields, so only the inherited priority and speed_multiplier are read or written.
 */
package co.pellevo.mcpe.addonsmaker.entity.components.Behavior;

public class BehaviorDragonFlaming extends Behavior {
}
