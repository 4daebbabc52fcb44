/*
 * Adds nothing to Event; Gson fills the inherited event, target and filters.
 */
package co.pellevo.mcpe.addonsmaker.entity.components.Event;

public class OnEnvironment extends Event {
}
