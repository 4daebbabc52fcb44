/*
 * Holds a projectile's on_hit parts: two typed parts the editor reaches through accessors, and the
 * rest kept as read. Only impact_damage can be read back here; definition_event can only be
 * replaced. With a default Gson, a part set to null is left out when written.
 */
package co.pellevo.mcpe.addonsmaker.entity.components.OnHit;

/**
 * The projectile's "on_hit" object.
 */
public class OnHit {
    ImpactDamage impact_damage;
    DefinitionEvent definition_event;
    /**
     * The other on_hit parts are only carried through.
     */
    Object stick_in_ground, remove_on_hit, particle_on_hit, spawn_chance, mob_effect, catch_fire,
            douse_fire, grant_xp, spawn_aoe_cloud, teleport_owner, thrown_potion_effect;

    /**
     * Returns the live object, so changes to it go into the written on_hit.
     */
    public ImpactDamage getImpact_damage() {
        return impact_damage;
    }

    public void setImpact_damage(ImpactDamage impact_damage) {
        this.impact_damage = impact_damage;
    }

    public void setDefinition_event(DefinitionEvent definition_event) {
        this.definition_event = definition_event;
    }
}
