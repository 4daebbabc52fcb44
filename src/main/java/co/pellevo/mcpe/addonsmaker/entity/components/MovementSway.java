/*
 * Holds one private float sway_amplitude, 0.0 until set, with a plain getter and setter.
 */
package co.pellevo.mcpe.addonsmaker.entity.components;

public class MovementSway {
    private float sway_amplitude;

    public float getSway_amplitude() {
        return sway_amplitude;
    }

    public void setSway_amplitude(float sway_amplitude) {
        this.sway_amplitude = sway_amplitude;
    }
}
