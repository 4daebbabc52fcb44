package co.pellevo.mcpe.addonsmaker.entity.components;

/**
 * The {"value": ..., "max": ...} shape shared by health, movement, scale, variant and the other
 * single-value components. value is Object: a plain number reads as Double, a range such as
 * {"range_min": 15, "range_max": 30} reads as a map (see Value). max is boxed, so a component
 * without it is written back without it.
 */
public class SomeValue {
    Object value;
    Double max;

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public void setMax(double max) {
        this.max = max;
    }
}
