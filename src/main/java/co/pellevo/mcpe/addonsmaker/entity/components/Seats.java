package co.pellevo.mcpe.addonsmaker.entity.components;

/**
 * One entry of the rideable "seats" array: {"position": [x, y, z], ...}.
 */
public class Seats {
    double[] position;
    Integer min_rider_count;
    Integer max_rider_count;
    Object rotate_rider_by;
    Integer lock_rider_rotation;

    public double[] getPosition() {
        return position;
    }

    public void setPosition(double[] position) {
        this.position = position;
    }
}
