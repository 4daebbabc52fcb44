/*
 * Turtle-egg stomping behavior: four boxed search and timing numbers.
 */
package co.pellevo.mcpe.addonsmaker.entity.components.Behavior;

public class BehaviorStompTurtleEgg extends Behavior {
    Double search_range, search_height, goal_radius, interval;
}
