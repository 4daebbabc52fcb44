/*
 * Pairs an int duration with a GrowUp event and an array of FeedItem entries. Every field is
 * settable on its own, and nothing links them.
 */
package co.pellevo.mcpe.addonsmaker.entity.components;

import co.pellevo.mcpe.addonsmaker.entity.components.Event.GrowUp;

public class Ageable {
    int duration;
    GrowUp grow_up;
    /**
     * The array is null until it is set. The getter hands back the same array, so a write to one
     * of its elements changes this object.
     */
    FeedItem[] feedItems;

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public FeedItem[] getFeedItems() {
        return feedItems;
    }

    public void setFeedItems(FeedItem[] feedItems) {
        this.feedItems = feedItems;
    }

    public GrowUp getGrow_up() {
        return grow_up;
    }

    public void setGrow_up(GrowUp grow_up) {
        this.grow_up = grow_up;
    }
}
