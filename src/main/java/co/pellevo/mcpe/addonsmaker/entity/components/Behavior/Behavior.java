package co.pellevo.mcpe.addonsmaker.entity.components.Behavior;

/**
 * A "minecraft:behavior.*" component. Here and in the subclasses, fields that no caller edits are
 * boxed or Object, so keys missing from the entity file stay missing when it is written back.
 */
public class Behavior {
    Integer priority;
    /**
     * Boxed so that a key without it stays without it when written back.
     */
    Double speed_multiplier;

    /**
     * Reads an absent multiplier as 1.0, the game's own default.
     */
    public double getSpeed_multiplier() {
        return speed_multiplier == null ? 1.0 : speed_multiplier;
    }

    public void setSpeed_multiplier(double speed_multiplier) {
        this.speed_multiplier = speed_multiplier;
    }
}
