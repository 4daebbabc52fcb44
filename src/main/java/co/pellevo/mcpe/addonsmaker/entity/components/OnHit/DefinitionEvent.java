/*
 * Says which parties a hit's event reaches, the splash radius, and the trigger; boxed keys stay
 * absent.
 */
package co.pellevo.mcpe.addonsmaker.entity.components.OnHit;

import co.pellevo.mcpe.addonsmaker.entity.components.Event.Event;

public class DefinitionEvent {
    Boolean affect_projectile, affect_shooter, affect_target, affect_splash_area;
    Double splash_area;
    Event event_trigger;
}
