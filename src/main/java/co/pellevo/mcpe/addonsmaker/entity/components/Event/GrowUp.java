/*
 * Same trigger fields as Event, with no members of its own.
 */
package co.pellevo.mcpe.addonsmaker.entity.components.Event;

public class GrowUp extends Event {
}
