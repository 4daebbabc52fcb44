/*
 * Describes one weighted option with an activation range, cooldown, weight, cast duration,
 * particle colour, start sound, filters and an array of Sequence steps. Every number is a plain
 * double defaulting to 0.0, and nothing here validates the ranges or the weight.
 */
package co.pellevo.mcpe.addonsmaker.entity.components;

import co.pellevo.mcpe.addonsmaker.events.action.Sequence;

public class Choices {
    /**
     * Nothing here checks that min_activation_range is not above max_activation_range. Setting min
     * to 10 and max to 5 is accepted as is.
     */
    double min_activation_range;
    double max_activation_range;
    /**
     * This one declaration creates three double fields, each with its own accessor pair below.
     */
    double cooldown_time,weight,cast_duration;
    String particle_color,start_sound_event;
    /**
     * filters has no getter or setter. It is read and written only by code in this package or by
     * reflection.
     */
    Filters filters;
    Sequence[] sequence;

    public double getMin_activation_range() {
        return min_activation_range;
    }

    public void setMin_activation_range(double min_activation_range) {
        this.min_activation_range = min_activation_range;
    }

    public double getMax_activation_range() {
        return max_activation_range;
    }

    public void setMax_activation_range(double max_activation_range) {
        this.max_activation_range = max_activation_range;
    }

    public double getCooldown_time() {
        return cooldown_time;
    }

    public void setCooldown_time(double cooldown_time) {
        this.cooldown_time = cooldown_time;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public double getCast_duration() {
        return cast_duration;
    }

    public void setCast_duration(double cast_duration) {
        this.cast_duration = cast_duration;
    }

    public String getParticle_color() {
        return particle_color;
    }

    public void setParticle_color(String particle_color) {
        this.particle_color = particle_color;
    }

    public String getStart_sound_event() {
        return start_sound_event;
    }

    public void setStart_sound_event(String start_sound_event) {
        this.start_sound_event = start_sound_event;
    }

    /**
     * Returns the stored array itself, so writes to its elements change this object.
     */
    public Sequence[] getSequence() {
        return sequence;
    }

    public void setSequence(Sequence[] sequence) {
        this.sequence = sequence;
    }
}
