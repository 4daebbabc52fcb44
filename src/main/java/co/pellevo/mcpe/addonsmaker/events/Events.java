package co.pellevo.mcpe.addonsmaker.events;

import java.util.LinkedHashMap;

/**
 * The entity's "events", keyed by event name ("minecraft:entity_spawned", "minecraft:on_tame", ...).
 * Every entity names its own events, so this is a map: Gson reads each one into a FromEgg and
 * writes all of them back, in file order.
 */
public class Events extends LinkedHashMap<String, FromEgg> {

    public FromEgg getExplode() {
        return get("minecraft:explode");
    }

    public void setExplode(FromEgg explode) {
        put("minecraft:explode", explode);
    }
}
