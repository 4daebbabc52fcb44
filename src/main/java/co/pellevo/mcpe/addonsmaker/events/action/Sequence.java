package co.pellevo.mcpe.addonsmaker.events.action;

/**
 * One step of a summon or send-event "sequence" (behavior.summon_entity / send_event choices):
 * what to spawn or which event to send, and when. Boxed, so keys missing from the file stay
 * missing when it is written back.
 */
public class Sequence {
    String shape;
    String target;
    Double base_delay;
    Double delay_per_summon;
    Integer num_entities_spawned;
    String entity_type;
    Double size;
    Double entity_lifespan;
    Integer summon_cap;
    Double summon_cap_radius;
    String sound_event;
    String event;
}
