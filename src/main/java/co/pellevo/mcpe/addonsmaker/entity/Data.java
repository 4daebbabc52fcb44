package co.pellevo.mcpe.addonsmaker.entity;

import java.io.Serializable;

/**
 * The Otto message passed from the item lists to the editors: num is the category or mode (0
 * Weapon, 1 Armor, 2 Food, 3 TNT, 4 Block; other values for other senders) and txt its name or
 * the chosen item's file name. Kept on ProjectItem, so it is saved with the project.
 */
public class Data implements Serializable {
    int num;
    String txt;

    public Data() {
    }

    public Data(int num, String txt) {
        this.num = num;
        this.txt = txt;
    }

    public int getNum() {
        return num;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }
}
