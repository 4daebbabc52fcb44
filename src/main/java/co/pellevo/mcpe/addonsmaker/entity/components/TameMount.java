package co.pellevo.mcpe.addonsmaker.entity.components;

import co.pellevo.mcpe.addonsmaker.entity.components.Event.Event;

/**
 * "minecraft:tamemount" of the horses: temper range, feed items and the items it refuses.
 */
public class TameMount {
    Integer minTemper;
    Integer maxTemper;
    String feed_text;
    String ride_text;
    FeedItem[] feedItems;
    AutoRejectItem[] autoRejectItems;
    Event tame_event;
}
