/*
 * Stores anger settings: an int duration, whether anger is broadcast, a broadcast range and a
 * CalmEvent. The field names mix camelCase and underscore styles, and each is kept exactly as
 * spelled.
 */
package co.pellevo.mcpe.addonsmaker.entity.components;

import co.pellevo.mcpe.addonsmaker.entity.components.Event.CalmEvent;

public class Angry {
    int duration;
     /**
      * The flag and the range are independent fields. Nothing here stops a range from being set
      * while broadcastAnger is false.
      */
     boolean broadcastAnger;
    int broadcastRange;
    CalmEvent calm_event;

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public boolean isBroadcastAnger() {
        return broadcastAnger;
    }

    public void setBroadcastAnger(boolean broadcastAnger) {
        this.broadcastAnger = broadcastAnger;
    }

    public int getBroadcastRange() {
        return broadcastRange;
    }

    public void setBroadcastRange(int broadcastRange) {
        this.broadcastRange = broadcastRange;
    }

    public CalmEvent getCalm_event() {
        return calm_event;
    }

    public void setCalm_event(CalmEvent calm_event) {
        this.calm_event = calm_event;
    }
}
