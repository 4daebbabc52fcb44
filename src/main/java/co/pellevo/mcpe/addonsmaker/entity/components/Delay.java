/*
 * Holds an array of block type names and four doubles: block_chance, value, block_radius and
 * block_assist_chance. All four doubles start at 0.0 until they are set.
 */
package co.pellevo.mcpe.addonsmaker.entity.components;

public class Delay {

    String[] block_types;
    /**
     * The chance fields take any double. No range such as 0 to 1 is checked, so a value like 1.5
     * is stored unchanged.
     */
    double block_chance,value,block_radius,block_assist_chance;

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public double getBlock_assist_chance() {
        return block_assist_chance;
    }

    public void setBlock_assist_chance(double block_assist_chance) {
        this.block_assist_chance = block_assist_chance;
    }

    public double getBlock_radius() {
        return block_radius;
    }

    public void setBlock_radius(double block_radius) {
        this.block_radius = block_radius;
    }

    public double getBlock_chance() {
        return block_chance;
    }

    public void setBlock_chance(double block_chance) {
        this.block_chance = block_chance;
    }

    /**
     * Returns the stored array itself, not a copy, so writes to its elements change this object.
     */
    public String[] getBlock_types() {
        return block_types;
    }

    public void setBlock_types(String[] block_types) {
        this.block_types = block_types;
    }
}
