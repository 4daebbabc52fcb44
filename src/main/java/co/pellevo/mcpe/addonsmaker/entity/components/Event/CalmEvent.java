/*
 * Adds no fields to Event; only the type differs from BreedEvent.
 */
package co.pellevo.mcpe.addonsmaker.entity.components.Event;

public class CalmEvent extends Event {
}
