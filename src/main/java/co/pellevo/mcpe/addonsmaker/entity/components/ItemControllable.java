/*
 * Holds control_items as a single String, not an array, with a plain getter and setter.
 */
package co.pellevo.mcpe.addonsmaker.entity.components;

public class ItemControllable {
    String control_items;

    public String getControl_items() {
        return control_items;
    }

    public void setControl_items(String control_items) {
        this.control_items = control_items;
    }
}
