/*
 * Holds one DamageSensor array, null until set, stored and returned as the same array.
 */
package co.pellevo.mcpe.addonsmaker.entity.components;

public class InCaravan {
    DamageSensor[] damageSensor;

    public DamageSensor[] getDamageSensor() {
        return damageSensor;
    }

    public void setDamageSensor(DamageSensor[] damageSensor) {
        this.damageSensor = damageSensor;
    }
}
