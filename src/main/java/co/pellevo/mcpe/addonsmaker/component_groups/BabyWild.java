/*
 * Binds four JSON keys of a component group to fields through @SerializedName, so the snake_case
 * Java names matter only to the accessors and not to the JSON. Each field stays null when its key
 * is absent.
 */
package co.pellevo.mcpe.addonsmaker.component_groups;

import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.Behavior;
import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorNearestAttackableTarget;
import co.pellevo.mcpe.addonsmaker.entity.components.Event.Event;

import com.google.gson.annotations.SerializedName;

public class BabyWild {
    /**
     * Both trigger keys use the general Event type, while Calm and Jockey read the same
     * on_target_acquired key into OnTargetAcquired, so JSON valid for one class may not fit the
     * other.
     */
    @SerializedName("minecraft:on_target_acquired")
    Event on_target_acquired;
    @SerializedName("minecraft:on_hurt_by_player")
    Event on_hurt_by_player;
    @SerializedName("minecraft:behavior.panic")
    Behavior behavior_panic;
    /**
     * Only the nearest-target behavior has its own class here, and panic uses the shared Behavior
     * type.
     */
    @SerializedName("minecraft:behavior.nearest_attackable_target")
    BehaviorNearestAttackableTarget behavior_nearest_attackable_target;

    public Event getOn_target_acquired() {
        return on_target_acquired;
    }

    public void setOn_target_acquired(Event on_target_acquired) {
        this.on_target_acquired = on_target_acquired;
    }

    public Event getOn_hurt_by_player() {
        return on_hurt_by_player;
    }

    public void setOn_hurt_by_player(Event on_hurt_by_player) {
        this.on_hurt_by_player = on_hurt_by_player;
    }

    public Behavior getBehavior_panic() {
        return behavior_panic;
    }

    public void setBehavior_panic(Behavior behavior_panic) {
        this.behavior_panic = behavior_panic;
    }

    public BehaviorNearestAttackableTarget getBehavior_nearest_attackable_target() {
        return behavior_nearest_attackable_target;
    }

    public void setBehavior_nearest_attackable_target(BehaviorNearestAttackableTarget behavior_nearest_attackable_target) {
        this.behavior_nearest_attackable_target = behavior_nearest_attackable_target;
    }
}
