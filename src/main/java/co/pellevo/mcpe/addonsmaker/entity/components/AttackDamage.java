/*
 * Attack damage component; value is a primitive int, so a missing key reads as 0.
 */
package co.pellevo.mcpe.addonsmaker.entity.components;

/**
 * "minecraft:attack_damage": {"value": 3}.
 */
public class AttackDamage {
    int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
