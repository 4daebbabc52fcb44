/*
 * Carries the same event, target and filters keys as Event, nothing more.
 */
package co.pellevo.mcpe.addonsmaker.entity.components.Event;

public class OnUnLeash extends Event {
}
