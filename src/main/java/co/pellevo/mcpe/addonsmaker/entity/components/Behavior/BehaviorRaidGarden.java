/*
 * Garden-raid behavior; the block list stays untyped and the numbers are boxed.
 */
package co.pellevo.mcpe.addonsmaker.entity.components.Behavior;

public class BehaviorRaidGarden extends Behavior {
    Object blocks;
    Double search_range, search_height, goal_radius, max_to_eat, initial_eat_delay;
}
