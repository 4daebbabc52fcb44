/*
 * Send-event behavior; the event choices stay untyped, as Gson parsed them.
 */
package co.pellevo.mcpe.addonsmaker.entity.components.Behavior;

public class BehaviorSendEvent extends Behavior {
    Object event_choices;
}
