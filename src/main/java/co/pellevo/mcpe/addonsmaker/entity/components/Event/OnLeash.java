/*
 * Inherits event, target and filters from Event and declares nothing more.
 */
package co.pellevo.mcpe.addonsmaker.entity.components.Event;

public class OnLeash extends Event {
}
