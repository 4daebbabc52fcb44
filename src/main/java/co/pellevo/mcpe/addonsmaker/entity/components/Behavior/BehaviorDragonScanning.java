/*
 * No fields of its own; just the inherited priority and speed multiplier.
 */
package co.pellevo.mcpe.addonsmaker.entity.components.Behavior;

public class BehaviorDragonScanning extends Behavior {
}
