/*
 * Avoid-mob behavior; only entity_types has accessors and is swapped as a whole array, while the
 * boxed distances and speeds pass through.
 */
package co.pellevo.mcpe.addonsmaker.entity.components.Behavior;

import co.pellevo.mcpe.addonsmaker.entity.components.EntityType;

public class BehaviorAvoidMobType extends Behavior {
    EntityType[] entity_types;
    Double max_dist, walk_speed_multiplier, sprint_speed_multiplier;

    public EntityType[] getEntity_types() {
        return entity_types;
    }

    public void setEntity_types(EntityType[] entity_types) {
        this.entity_types = entity_types;
    }
}
