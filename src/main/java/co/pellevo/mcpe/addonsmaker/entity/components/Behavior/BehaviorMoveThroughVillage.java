/*
 * Village-walk behavior with one flag, only_at_night, boxed so it can be absent.
 */
package co.pellevo.mcpe.addonsmaker.entity.components.Behavior;

public class BehaviorMoveThroughVillage extends Behavior {
    Boolean only_at_night;
}
