/*
 * into is the entity id; delay is Object, so a number or object round-trips unchanged.
 */
package co.pellevo.mcpe.addonsmaker.entity.components;

/**
 * "minecraft:transformation": {"into": "minecraft:zombie", "delay": 0.5}.
 */
public class Transformation {
    /**
     * The only field with accessors; delay is carried through untouched.
     */
    String into;
    Object delay;

    public String getInto() {
        return into;
    }

    public void setInto(String into) {
        this.into = into;
    }
}
