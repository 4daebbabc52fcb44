package co.pellevo.mcpe.addonsmaker.entity.components;

/**
 * The interaction's "spawn_items": {"table": "loot_tables/..."}.
 */
public class SpawnItems {
    String table;
}
