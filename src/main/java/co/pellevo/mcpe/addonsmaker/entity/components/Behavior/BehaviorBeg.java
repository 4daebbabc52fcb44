/*
 * Begging behavior; look_time and items are kept untyped, as Gson parsed them.
 */
package co.pellevo.mcpe.addonsmaker.entity.components.Behavior;

public class BehaviorBeg extends Behavior {
    Double look_distance;
    Object look_time, items;
}
