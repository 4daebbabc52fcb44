/*
 * Holds one has_gravity flag that starts true, not false, until setHas_gravity changes it.
 */
package co.pellevo.mcpe.addonsmaker.entity.components;

public class Physics {
    private boolean has_gravity = true;

    public boolean isHas_gravity() {
        return has_gravity;
    }

    public void setHas_gravity(boolean has_gravity) {
        this.has_gravity = has_gravity;
    }
}
