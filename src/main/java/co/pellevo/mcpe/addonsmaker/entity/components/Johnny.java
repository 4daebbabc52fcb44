/*
 * Wraps one BehaviorNearestAttackableTarget reference with a getter and setter. The setter stores
 * the given object itself, so changes made to it through another reference show through the
 * getter.
 */
package co.pellevo.mcpe.addonsmaker.entity.components;

import co.pellevo.mcpe.addonsmaker.entity.components.Behavior.BehaviorNearestAttackableTarget;

public class Johnny {
    BehaviorNearestAttackableTarget behaviorNearestAttackableTarget;

    public BehaviorNearestAttackableTarget getBehaviorNearestAttackableTarget() {
        return behaviorNearestAttackableTarget;
    }

    public void setBehaviorNearestAttackableTarget(BehaviorNearestAttackableTarget behaviorNearestAttackableTarget) {
        this.behaviorNearestAttackableTarget = behaviorNearestAttackableTarget;
    }
}
