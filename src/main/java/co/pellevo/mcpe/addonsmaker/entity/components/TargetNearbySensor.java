package co.pellevo.mcpe.addonsmaker.entity.components;

import co.pellevo.mcpe.addonsmaker.entity.components.Event.Event;

/**
 * "minecraft:target_nearby_sensor": ranges and the events fired inside or outside them.
 */
public class TargetNearbySensor {
    Double inside_range;
    Double outside_range;
    Event on_inside_range;
    Event on_outside_range;
}
