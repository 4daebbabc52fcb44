/*
 * Stores leash settings: three distances and the OnLeash and OnUnLeash events, each behind a plain
 * getter and setter. Nothing here links the distances or fires the events; they are only held for
 * other code to read.
 */
package co.pellevo.mcpe.addonsmaker.entity.components;

import co.pellevo.mcpe.addonsmaker.entity.components.Event.OnLeash;
import co.pellevo.mcpe.addonsmaker.entity.components.Event.OnUnLeash;

public class Leashable {
    /**
     * The three distances start at 0.0 and are set independently, so nothing here keeps
     * soft_distance at or below hard_distance or max_distance.
     */
    double soft_distance;
    double hard_distance;
    double max_distance;
    OnLeash on_leash;
    OnUnLeash on_unleash;

    public double getSoft_distance() {
        return soft_distance;
    }

    public void setSoft_distance(double soft_distance) {
        this.soft_distance = soft_distance;
    }

    public double getHard_distance() {
        return hard_distance;
    }

    public void setHard_distance(double hard_distance) {
        this.hard_distance = hard_distance;
    }

    public double getMax_distance() {
        return max_distance;
    }

    public void setMax_distance(double max_distance) {
        this.max_distance = max_distance;
    }

    public OnLeash getOn_leash() {
        return on_leash;
    }

    public void setOn_leash(OnLeash on_leash) {
        this.on_leash = on_leash;
    }

    public OnUnLeash getOn_unleash() {
        return on_unleash;
    }

    public void setOn_unleash(OnUnLeash on_unleash) {
        this.on_unleash = on_unleash;
    }
}
