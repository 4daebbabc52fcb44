/*
 * Holds two private doubles, speed_when_turning and start_speed, each 0.0 until set, with plain
 * getters and setters.
 */
package co.pellevo.mcpe.addonsmaker.entity.components;

public class MovementGlide {
    /**
     * The two speeds are independent; nothing here relates one to the other.
     */
    private double speed_when_turning;
    private double start_speed;

    public double getSpeed_when_turning() {
        return speed_when_turning;
    }

    public void setSpeed_when_turning(double speed_when_turning) {
        this.speed_when_turning = speed_when_turning;
    }

    public double getStart_speed() {
        return start_speed;
    }

    public void setStart_speed(double start_speed) {
        this.start_speed = start_speed;
    }
}
