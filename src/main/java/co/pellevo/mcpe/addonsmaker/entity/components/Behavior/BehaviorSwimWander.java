/*
 * Swim-wander behavior: three boxed numbers with no accessors.
 */
package co.pellevo.mcpe.addonsmaker.entity.components.Behavior;

public class BehaviorSwimWander extends Behavior {
    Double interval, look_ahead, wander_time;
}
