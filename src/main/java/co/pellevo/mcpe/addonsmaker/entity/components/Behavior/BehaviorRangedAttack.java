/*
 * Ranged attack behavior; the radius and the burst count and spacing are primitives with
 * accessors, so they are always written, while the interval and charge settings stay boxed.
 */
package co.pellevo.mcpe.addonsmaker.entity.components.Behavior;

public class BehaviorRangedAttack extends Behavior {
    /**
     * Both read 0 when the file leaves them out.
     */
    double attack_radius, burst_interval;
    /**
     * Starts at 1, the game's default, when the file has none.
     */
    double burst_shots = 1;
    Double attack_interval, attack_interval_min, attack_interval_max, charge_charged_trigger, charge_shoot_trigger;

    public double getAttack_radius() {
        return attack_radius;
    }

    public void setAttack_radius(double attack_radius) {
        this.attack_radius = attack_radius;
    }

    public double getBurst_shots() {
        return burst_shots;
    }

    public void setBurst_shots(double burst_shots) {
        this.burst_shots = burst_shots;
    }

    public double getBurst_interval() {
        return burst_interval;
    }

    public void setBurst_interval(double burst_interval) {
        this.burst_interval = burst_interval;
    }
}
