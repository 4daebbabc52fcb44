/*
 * Pairs an item name and a craft_into name with a min_count, each with a plain getter and setter.
 * min_count starts at 0 and accepts any int; both Strings start null.
 */
package co.pellevo.mcpe.addonsmaker.entity.components;

public class ItemsFilter {
    String item;
    int min_count;
    String craft_into;

    public int getMin_count() {
        return min_count;
    }

    public void setMin_count(int min_count) {
        this.min_count = min_count;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getCraft_into() {
        return craft_into;
    }

    public void setCraft_into(String craft_into) {
        this.craft_into = craft_into;
    }
}
