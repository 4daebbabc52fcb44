package co.pellevo.mcpe.addonsmaker.entity.components;

/**
 * "minecraft:rideable". seats must be a JSON array here. Boxed fields stay absent when the file
 * has no such key.
 */
public class Rideable {
    Integer priority;
    Integer seat_count;
    Integer controlling_seat;
    Boolean crouching_skip_interact;
    Boolean pull_in_entities;
    String[] family_types;
    String interact_text;
    Seats[] seats;

    public Seats[] getSeats() {
        return seats;
    }

    public void setSeats(Seats[] seats) {
        this.seats = seats;
    }
}
