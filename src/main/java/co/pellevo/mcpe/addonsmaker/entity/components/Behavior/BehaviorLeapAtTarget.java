/*
 * Leap behavior; yd is a primitive with accessors, so it reads 0 when absent and is always
 * written.
 */
package co.pellevo.mcpe.addonsmaker.entity.components.Behavior;

public class BehaviorLeapAtTarget extends Behavior {
    double yd;
    Boolean must_be_on_ground;

    public double getYd() {
        return yd;
    }

    public void setYd(double yd) {
        this.yd = yd;
    }
}
