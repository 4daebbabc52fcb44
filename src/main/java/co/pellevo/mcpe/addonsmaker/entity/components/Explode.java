/*
 * Holds explosion settings: two flags, fuseLit and causesFire, and two doubles, fuseLength and
 * power.
 */
package co.pellevo.mcpe.addonsmaker.entity.components;

public class Explode {

    /**
     * Neither line gives an initial value, so the flags read false and the doubles 0.0 until their
     * setters run.
     */
    boolean fuseLit,causesFire;
    double fuseLength,power;

    public double getFuseLength() {
        return fuseLength;
    }

    public void setFuseLength(double fuseLength) {
        this.fuseLength = fuseLength;
    }

    public boolean isFuseLit() {
        return fuseLit;
    }

    public void setFuseLit(boolean fuseLit) {
        this.fuseLit = fuseLit;
    }

    public double getPower() {
        return power;
    }

    public void setPower(double power) {
        this.power = power;
    }

    public boolean isCausesFire() {
        return causesFire;
    }

    public void setCausesFire(boolean causesFire) {
        this.causesFire = causesFire;
    }
}
