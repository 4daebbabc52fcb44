/*
 * Swell behavior: start and stop distances, boxed and optional.
 */
package co.pellevo.mcpe.addonsmaker.entity.components.Behavior;

public class BehaviorSwell extends Behavior {
    Double start_distance, stop_distance;
}
