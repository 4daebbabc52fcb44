/*
 * Pairs a deals_damage flag with an OnDamage event. The flag defaults to false and the event to
 * null.
 */
package co.pellevo.mcpe.addonsmaker.entity.components;

import co.pellevo.mcpe.addonsmaker.entity.components.Event.OnDamage;

public class DamageSensor {
    boolean deals_damage;
    OnDamage on_damage;

    public OnDamage getOn_damage() {
        return on_damage;
    }

    public void setOn_damage(OnDamage on_damage) {
        this.on_damage = on_damage;
    }

    public boolean isDeals_damage() {
        return deals_damage;
    }

    public void setDeals_damage(boolean deals_damage) {
        this.deals_damage = deals_damage;
    }
}
