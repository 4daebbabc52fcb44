/*
 * Describes one feed entry: an item string, an int temperMod and a double growth. These default to
 * null, 0 and 0.0, and nothing here checks their ranges.
 */
package co.pellevo.mcpe.addonsmaker.entity.components;

public class FeedItem {
    String item;
    int temperMod;
    double growth;



    public double getGrowth() {
        return growth;
    }

    public void setGrowth(double growth) {
        this.growth = growth;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public int getTemperMod() {
        return temperMod;
    }

    public void setTemperMod(int temperMod) {
        this.temperMod = temperMod;
    }
}
