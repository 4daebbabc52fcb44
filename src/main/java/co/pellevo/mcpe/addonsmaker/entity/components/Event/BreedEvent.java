/*
 * An Event subtype that adds no fields of its own.
 */
package co.pellevo.mcpe.addonsmaker.entity.components.Event;

public class BreedEvent extends Event {
}
