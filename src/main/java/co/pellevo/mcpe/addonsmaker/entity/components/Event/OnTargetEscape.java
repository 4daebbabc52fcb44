/*
 * Empty subclass of Event; serializes exactly as the base trigger does.
 */
package co.pellevo.mcpe.addonsmaker.entity.components.Event;

public class OnTargetEscape extends Event {
}
