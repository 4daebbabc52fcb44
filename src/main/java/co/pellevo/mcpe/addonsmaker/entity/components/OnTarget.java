package co.pellevo.mcpe.addonsmaker.entity.components;

import co.pellevo.mcpe.addonsmaker.entity.components.Event.Event;

/**
 * "minecraft:on_target_acquired": an event trigger {"event", "target"}; may be an empty object.
 */
public class OnTarget extends Event {
}
