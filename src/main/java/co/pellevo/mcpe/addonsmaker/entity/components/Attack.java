/*
 * Holds one int damage value, which defaults to 0.
 */
package co.pellevo.mcpe.addonsmaker.entity.components;

public class Attack {
    int damage;

    public int getDamage() {
        return damage;
    }

    public void setDamage(int damage) {
        this.damage = damage;
    }
}
