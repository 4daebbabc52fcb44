/*
 * Describes one breeding pairing through mateType and babyType strings and an optional BreedEvent.
 * All three fields are independent and start null.
 */
package co.pellevo.mcpe.addonsmaker.entity.components;

import co.pellevo.mcpe.addonsmaker.entity.components.Event.BreedEvent;

public class BreedsWith {
   String mateType;
    String babyType;
    BreedEvent breed_event;

    public String getMateType() {
        return mateType;
    }

    public void setMateType(String mateType) {
        this.mateType = mateType;
    }

    public String getBabyType() {
        return babyType;
    }

    public void setBabyType(String babyType) {
        this.babyType = babyType;
    }

    public BreedEvent getBreed_event() {
        return breed_event;
    }

    public void setBreed_event(BreedEvent breed_event) {
        this.breed_event = breed_event;
    }
}
