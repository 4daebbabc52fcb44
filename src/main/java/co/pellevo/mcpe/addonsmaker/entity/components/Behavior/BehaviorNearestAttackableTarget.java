/*
 * Nearest-target behavior; the editable parts are the EntityType array and the integer search
 * radius, both replaced through setters, while the boxed flags and timings pass through untouched.
 */
package co.pellevo.mcpe.addonsmaker.entity.components.Behavior;

import co.pellevo.mcpe.addonsmaker.entity.components.EntityType;

public class BehaviorNearestAttackableTarget extends Behavior {
    EntityType[] entity_types;
    /**
     * Primitive: 0 when the file has none.
     */
    int within_radius;
    Boolean must_see, must_reach, reselect_targets;
    Double must_see_forget_duration, attack_interval, scan_interval, persist_time;

    public EntityType[] getEntity_types() {
        return entity_types;
    }

    public void setEntity_types(EntityType[] entity_types) {
        this.entity_types = entity_types;
    }

    public int getWithin_radius() {
        return within_radius;
    }

    /**
     * Written back as an integer; 0 is written too, because a primitive is never left out.
     */
    public void setWithin_radius(int within_radius) {
        this.within_radius = within_radius;
    }
}
