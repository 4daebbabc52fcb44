package co.pellevo.mcpe.addonsmaker.entity.components;

import co.pellevo.mcpe.addonsmaker.entity.components.Event.Event;

/**
 * "minecraft:rail_sensor" of the minecarts. Boxed, so keys missing from the file stay missing.
 */
public class RailSensor {
    Boolean check_block_types;
    Boolean eject_on_activate;
    Boolean eject_on_deactivate;
    Boolean tick_command_block_on_activate;
    Boolean tick_command_block_on_deactivate;
    Event on_activate;
    Event on_deactivate;
}
