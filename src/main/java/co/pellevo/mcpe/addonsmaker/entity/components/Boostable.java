/*
 * Stores a speed multiplier, a duration and an array of BoostItem entries, all plain fields with
 * no validation. The doubles default to 0.0 and the array to null.
 */
package co.pellevo.mcpe.addonsmaker.entity.components;

public class Boostable {
    double speed_multiplier;
    double duration;
    BoostItem[] boost_items;

    public double getSpeed_multiplier() {
        return speed_multiplier;
    }

    public void setSpeed_multiplier(double speed_multiplier) {
        this.speed_multiplier = speed_multiplier;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    /**
     * Returns the stored array itself, not a copy, so writes to its elements change this object.
     */
    public BoostItem[] getBoost_items() {
        return boost_items;
    }

    public void setBoost_items(BoostItem[] boost_items) {
        this.boost_items = boost_items;
    }


}
