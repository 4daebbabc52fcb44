/*
 * Holds one private boolean can_path_over_water with a plain getter and setter and no other state.
 */
package co.pellevo.mcpe.addonsmaker.entity.components;

public class NavigationFly {
    private boolean can_path_over_water;

    /**
     * default false
     */

    public boolean isCan_path_over_water() {
        return can_path_over_water;
    }

    public void setCan_path_over_water(boolean can_path_over_water) {
        this.can_path_over_water = can_path_over_water;
    }
}
