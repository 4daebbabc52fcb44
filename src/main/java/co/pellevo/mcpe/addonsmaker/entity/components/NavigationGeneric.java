/*
 * Stores seven independent pathing flags as private booleans, each with a plain is-getter and
 * setter and no logic linking them.
 */
package co.pellevo.mcpe.addonsmaker.entity.components;

public class NavigationGeneric {
    /**
     * Every flag starts false, so a new instance reports all abilities off until the setters turn
     * them on.
     */
    private boolean is_amphibious;
    private boolean can_path_over_water;
    /**
     * is_amphibious is its own field and is not derived from can_swim or can_walk; callers must
     * set each flag they need.
     */
    private boolean can_swim;
    private boolean can_walk;
    private boolean can_breach;
    private boolean can_sink;
    private boolean avoid_damage_blocks;

    /**
     * Getters follow the pattern of is plus the field name, so is_amphibious is read through
     * isIs_amphibious.
     */
    public boolean isIs_amphibious() {
        return is_amphibious;
    }

    public void setIs_amphibious(boolean is_amphibious) {
        this.is_amphibious = is_amphibious;
    }

    public boolean isCan_path_over_water() {
        return can_path_over_water;
    }

    public void setCan_path_over_water(boolean can_path_over_water) {
        this.can_path_over_water = can_path_over_water;
    }

    public boolean isCan_swim() {
        return can_swim;
    }

    public void setCan_swim(boolean can_swim) {
        this.can_swim = can_swim;
    }

    public boolean isCan_walk() {
        return can_walk;
    }

    public void setCan_walk(boolean can_walk) {
        this.can_walk = can_walk;
    }

    public boolean isCan_breach() {
        return can_breach;
    }

    public void setCan_breach(boolean can_breach) {
        this.can_breach = can_breach;
    }

    public boolean isCan_sink() {
        return can_sink;
    }

    public void setCan_sink(boolean can_sink) {
        this.can_sink = can_sink;
    }

    public boolean isAvoid_damage_blocks() {
        return avoid_damage_blocks;
    }

    public void setAvoid_damage_blocks(boolean avoid_damage_blocks) {
        this.avoid_damage_blocks = avoid_damage_blocks;
    }
}
