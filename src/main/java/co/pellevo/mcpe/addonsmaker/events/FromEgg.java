package co.pellevo.mcpe.addonsmaker.events;

/**
 * The body of one event, e.g. {"add": {"component_groups": [...]}, "remove": {...}} or
 * {"randomize": [...]}. Nothing edits the parts, so each is kept as read (Object) and written back
 * unchanged; absent parts stay absent.
 */
public class FromEgg {
    Object add;
    Object remove;
    Object randomize;
    Object sequence;
    Object filters;
    Object trigger;
}
