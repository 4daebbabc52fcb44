/*
 * Family names of the entity, read into an array.
 */
package co.pellevo.mcpe.addonsmaker.entity.components;

/**
 * "minecraft:type_family": {"family": ["cow", "mob"]}.
 */
public class TypeFamily {
    String[] family;

    /**
     * Returns the same array, so editing its entries changes the component directly.
     */
    public String[] getFamily() {
        return family;
    }

    public void setFamily(String[] family) {
        this.family = family;
    }
}
