/*
 * Holds one private float jump_power, 0.0 until set, with a plain getter and setter.
 */
package co.pellevo.mcpe.addonsmaker.entity.components;

public class JumpStatic {
    private float jump_power;

    public float getJump_power() {
        return jump_power;
    }

    public void setJump_power(float jump_power) {
        this.jump_power = jump_power;
    }
}
