/*
 * Holds a single entity_type string, kept under its underscore name.
 */
package co.pellevo.mcpe.addonsmaker.entity.components;

public class Addrider {
    String entity_type;

    public String getEntity_type() {
        return entity_type;
    }

    public void setEntity_type(String entity_type) {
        this.entity_type = entity_type;
    }
}
