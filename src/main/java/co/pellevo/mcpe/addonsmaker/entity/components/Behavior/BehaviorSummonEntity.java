/*
 * Summon behavior; the summon choices stay untyped, as Gson parsed them.
 */
package co.pellevo.mcpe.addonsmaker.entity.components.Behavior;

public class BehaviorSummonEntity extends Behavior {
    Object summon_choices;
}
