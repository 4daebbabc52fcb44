/*
 * Holds a single table string, null until it is set.
 */
package co.pellevo.mcpe.addonsmaker.entity.components;

public class Equipment {
    String table;

    public String getTable() {
        return table;
    }

    public void setTable(String table) {
        this.table = table;
    }
}
