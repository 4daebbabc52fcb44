/*
 * Holds the image references for one armor set: an icon for each of the helmet, plate, leggings
 * and boots, plus the worn skin and a type string. It is a plain Serializable bean that
 * ProjectItem carries in its armor field, and it does no work of its own.
 */
package co.pellevo.mcpe.addonsmaker.entity;

import java.io.Serializable;

public class Armor implements Serializable {
    /**
     * Unlike the other five fields, type has package access, so classes in this package can read
     * and write it directly as well as through the accessors.
     */
    String type;
    private String helmetIcon;
    private String plateIcon;
    private String leggingIcon;
    private String bootIcon;
    private String armorSkin;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getArmorSkin() {
        return armorSkin;
    }

    public void setArmorSkin(String armorSkin) {
        this.armorSkin = armorSkin;
    }

    public String getHelmetIcon() {
        return helmetIcon;
    }

    public void setHelmetIcon(String helmetIcon) {
        this.helmetIcon = helmetIcon;
    }

    public String getPlateIcon() {
        return plateIcon;
    }

    public void setPlateIcon(String plateIcon) {
        this.plateIcon = plateIcon;
    }

    public String getLeggingIcon() {
        return leggingIcon;
    }

    public void setLeggingIcon(String leggingIcon) {
        this.leggingIcon = leggingIcon;
    }

    public String getBootIcon() {
        return bootIcon;
    }

    public void setBootIcon(String bootIcon) {
        this.bootIcon = bootIcon;
    }
}
