/*
 * Wraps one boolean value, false until setValue changes it.
 */
package co.pellevo.mcpe.addonsmaker.entity.components;

public class IsStackable {
    boolean value;

    public boolean isValue() {
        return value;
    }

    public void setValue(boolean value) {
        this.value = value;
    }
}
