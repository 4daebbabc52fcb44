/*
 * An Event with no extra fields, so its JSON shape matches Event exactly.
 */
package co.pellevo.mcpe.addonsmaker.entity.components.Event;

public class OnInteract extends Event {
}
