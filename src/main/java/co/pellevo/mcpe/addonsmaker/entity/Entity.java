/*
 * Describes one entity definition: a format version string plus the component groups, components
 * and events objects it nests. Entitys wraps it under the key "minecraft:entity". None of its
 * fields has @SerializedName, so Gson writes each field name as its key exactly as spelled,
 * underscores included. A field left unset stays null.
 */
package co.pellevo.mcpe.addonsmaker.entity;

import co.pellevo.mcpe.addonsmaker.component_groups.Component_Groups;
import co.pellevo.mcpe.addonsmaker.entity.components.Components;
import co.pellevo.mcpe.addonsmaker.events.Events;

import java.io.Serializable;

public class Entity implements Serializable{
    String format_version;
    Component_Groups component_groups;
   Components components;
    Events events;

    public String getFormat_version() {
        return format_version;
    }

    public void setFormat_version(String format_version) {
        this.format_version = format_version;
    }

    public Component_Groups getComponent_groups() {
        return component_groups;
    }

    public void setComponent_groups(Component_Groups component_groups) {
        this.component_groups = component_groups;
    }

    public Components getComponents() {
        return components;
    }

    public void setComponents(Components components) {
        this.components = components;
    }

    public Events getEvents() {
        return events;
    }

    public void setEvents(Events events) {
        this.events = events;
    }
}
