/*
 * Stores an effect name, an amplifier and one duration per difficulty, each behind a plain getter
 * and setter with no checks.
 */
package co.pellevo.mcpe.addonsmaker.entity.components;

public class MobEffect {
    String effect;
    /**
     * Three separate int durations, one each for easy, normal and hard, all start at 0 and are set
     * independently.
     */
    int durationeasy,durationnormal,durationhard;
    /**
     * amplifier starts at 0 and accepts any int.
     */
    int amplifier;

    public String getEffect() {
        return effect;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }

    public int getDurationeasy() {
        return durationeasy;
    }

    public void setDurationeasy(int durationeasy) {
        this.durationeasy = durationeasy;
    }

    public int getDurationnormal() {
        return durationnormal;
    }

    public void setDurationnormal(int durationnormal) {
        this.durationnormal = durationnormal;
    }

    public int getDurationhard() {
        return durationhard;
    }

    public void setDurationhard(int durationhard) {
        this.durationhard = durationhard;
    }

    public int getAmplifier() {
        return amplifier;
    }

    public void setAmplifier(int amplifier) {
        this.amplifier = amplifier;
    }
}
