/*
 * Declares no members; an instance holds only the trigger fields of Event.
 */
package co.pellevo.mcpe.addonsmaker.entity.components.Event;

public class OnTargetAcquired extends Event {
}
