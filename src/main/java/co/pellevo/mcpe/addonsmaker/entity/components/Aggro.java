/*
 * Wraps a single Angry settings object.
 */
package co.pellevo.mcpe.addonsmaker.entity.components;

public class Aggro {
    Angry angry;

    public Angry getAngry() {
        return angry;
    }

    public void setAngry(Angry angry) {
        this.angry = angry;
    }
}
