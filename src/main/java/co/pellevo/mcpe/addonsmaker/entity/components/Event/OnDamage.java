/*
 * A bare Event subtype: reads and writes the same three trigger keys.
 */
package co.pellevo.mcpe.addonsmaker.entity.components.Event;

public class OnDamage extends Event {
}
