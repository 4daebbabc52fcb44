/*
 * Eat-block behavior; on_eat is parsed as a typed Event, while the block pairs stay untyped.
 */
package co.pellevo.mcpe.addonsmaker.entity.components.Behavior;

import co.pellevo.mcpe.addonsmaker.entity.components.Event.Event;

public class BehaviorEatBlock extends Behavior {
    Event on_eat;
    Double success_chance, time_until_eat;
    Object eat_and_replace_block_pairs;
}
