/*
 * Holds one loot table String, null until set, with a plain getter and setter.
 */
package co.pellevo.mcpe.addonsmaker.entity.components;

public class Loot {
    String table;

    public String getTable() {
        return table;
    }

    public void setTable(String table) {
        this.table = table;
    }
}
