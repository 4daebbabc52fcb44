package co.pellevo.mcpe.addonsmaker.entity.components.Event;

/**
 * A trigger: {"event": ..., "target": ..., "filters": ...}. Callers only carry it from the entity
 * file back into it.
 */
public class Event {
    String event;
    String target;
    /**
     * Object, so any filter shape (test/subject/value, all_of, any_of...) is read and written back
     * as it was.
     */
    Object filters;
}
