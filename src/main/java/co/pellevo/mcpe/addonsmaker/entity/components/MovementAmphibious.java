/*
 * Holds one private double max_turn, 0.0 until set, with a plain getter and setter.
 */
package co.pellevo.mcpe.addonsmaker.entity.components;

public class MovementAmphibious {
    private double max_turn;

    public double getMax_turn() {
        return max_turn;
    }

    public void setMax_turn(double max_turn) {
        this.max_turn = max_turn;
    }
}
