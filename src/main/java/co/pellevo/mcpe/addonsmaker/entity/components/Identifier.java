/*
 * Holds one id String, null until set, with a plain getter and setter.
 */
package co.pellevo.mcpe.addonsmaker.entity.components;

public class Identifier {
    String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
