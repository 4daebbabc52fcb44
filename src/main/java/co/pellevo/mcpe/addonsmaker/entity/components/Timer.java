package co.pellevo.mcpe.addonsmaker.entity.components;

import co.pellevo.mcpe.addonsmaker.entity.components.Event.Event;

/**
 * "minecraft:timer". time is a number or a [min, max] pair, so it is kept as read (Object).
 */
public class Timer {
    Boolean looping;
    Boolean randomInterval;
    Object time;
    Event time_down_event;
}
