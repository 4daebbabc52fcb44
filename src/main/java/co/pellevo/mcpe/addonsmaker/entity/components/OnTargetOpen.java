/*
 * Subclass of Event that adds no fields or methods of its own.
 */
package co.pellevo.mcpe.addonsmaker.entity.components;

import co.pellevo.mcpe.addonsmaker.entity.components.Event.Event;

public class OnTargetOpen extends Event {
}
