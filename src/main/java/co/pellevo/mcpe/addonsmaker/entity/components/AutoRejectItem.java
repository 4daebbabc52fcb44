/*
 * Holds a single item string, null until it is set.
 */
package co.pellevo.mcpe.addonsmaker.entity.components;

public class AutoRejectItem {
    String item;

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }
}
