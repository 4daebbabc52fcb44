/*
 * Holds one interact_text String with a plain getter and setter; it starts null.
 */
package co.pellevo.mcpe.addonsmaker.entity.components;

public class IsDyeable {
    String interact_text;

    public String getInteract_text() {
        return interact_text;
    }

    public void setInteract_text(String interact_text) {
        this.interact_text = interact_text;
    }
}
