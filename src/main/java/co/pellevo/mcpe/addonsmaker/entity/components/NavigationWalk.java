/*
 * Stores four pathing flags covering doors, water and floating as private booleans with plain
 * is-getters and setters.
 */
package co.pellevo.mcpe.addonsmaker.entity.components;

public class NavigationWalk {
    /**
     * All four flags start false. can_pass_doors and can_open_doors are separate fields, and
     * setting one leaves the other unchanged.
     */
    private boolean can_float;
    private boolean can_pass_doors;
    private boolean can_open_doors;
    private boolean avoid_water;

    public boolean isCan_float() {
        return can_float;
    }

    public void setCan_float(boolean can_float) {
        this.can_float = can_float;
    }

    public boolean isCan_pass_doors() {
        return can_pass_doors;
    }

    public void setCan_pass_doors(boolean can_pass_doors) {
        this.can_pass_doors = can_pass_doors;
    }

    public boolean isCan_open_doors() {
        return can_open_doors;
    }

    public void setCan_open_doors(boolean can_open_doors) {
        this.can_open_doors = can_open_doors;
    }

    public boolean isAvoid_water() {
        return avoid_water;
    }

    public void setAvoid_water(boolean avoid_water) {
        this.avoid_water = avoid_water;
    }
}
