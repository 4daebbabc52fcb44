package co.pellevo.mcpe.addonsmaker.entity.components;

/**
 * A random range value, {"range_min": 15, "range_max": 30}, as found under "value".
 */
public class Value {
    double range_min;
    double range_max;

    public double getRange_max() {
        return range_max;
    }

    public void setRange_max(double range_max) {
        this.range_max = range_max;
    }

    public void setRange_min(double range_min) {
        this.range_min = range_min;
    }
}
