/*
 * Stores container settings: a type name, a size and a siphon flag, each with a plain getter and
 * setter.
 */
package co.pellevo.mcpe.addonsmaker.entity.components;

public class Inventory {
    String container_type;
    /**
     * inventory_size is an int that starts at 0; the setter accepts any value, negative included,
     * with no bounds check.
     */
    int inventory_size;
    boolean can_be_siphoned_from;

    public String getContainer_type() {
        return container_type;
    }

    public void setContainer_type(String container_type) {
        this.container_type = container_type;
    }

    public int getInventory_size() {
        return inventory_size;
    }

    public void setInventory_size(int inventory_size) {
        this.inventory_size = inventory_size;
    }

    public boolean isCan_be_siphoned_from() {
        return can_be_siphoned_from;
    }

    public void setCan_be_siphoned_from(boolean can_be_siphoned_from) {
        this.can_be_siphoned_from = can_be_siphoned_from;
    }
}
