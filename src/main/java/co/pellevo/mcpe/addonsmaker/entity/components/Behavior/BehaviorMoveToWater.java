/*
 * Move-to-water behavior: four boxed numbers with no accessors, passed through unchanged.
 */
package co.pellevo.mcpe.addonsmaker.entity.components.Behavior;

public class BehaviorMoveToWater extends Behavior {
    Double search_range, search_height, search_count, goal_radius;
}
