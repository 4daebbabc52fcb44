/*
 * Holds an item string, a replaceItem string and an int item_damage. item_damage reads 0 until it
 * is set.
 */
package co.pellevo.mcpe.addonsmaker.entity.components;

public class BoostItem {
    String replaceItem;
    String item;
    int item_damage;

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public int getItem_damage() {
        return item_damage;
    }

    public void setItem_damage(int item_damage) {
        this.item_damage = item_damage;
    }

    public String getReplaceItem() {
        return replaceItem;
    }

    public void setReplaceItem(String replaceItem) {
        this.replaceItem = replaceItem;
    }
}
