/*
 * Describes one entry in a project list: a file name, resource, face, icon and skin strings, an
 * int position and type, and optionally an Entitys definition, an Armor or a Data message. The
 * overloaded constructors fill different subsets of fields. Anything a constructor leaves out
 * stays null, or 0 for the ints, until a setter assigns it.
 */
package co.pellevo.mcpe.addonsmaker.entity;

import java.io.Serializable;

public class ProjectItem implements Serializable{
        private  String fileName;
        private  String res;
        private  String face;
        private  String icon;
        private  String skin;
        /**
         * pos and type are primitive ints, so an item built without them reports 0 for both.
         */
        private  int pos;
        private  int type;
        private  Entitys entitys;
    private Armor armor;
    private Data msg;

    /**
     * Leaves every field unset. This is the constructor reflection-based creation can use when it
     * needs no arguments.
     */
    public ProjectItem() {

    }
    public ProjectItem(String face, String fileName) {
        this.face = face;
        this.fileName = fileName;
    }
    /**
     * The parameters come in the order res, face, icon, fileName, which is not the order the
     * fields are assigned in.
     */
    public ProjectItem(String res, String face, String icon, String fileName) {
        this.icon = icon;
        this.face = face;
        this.res = res;
        this.fileName = fileName;
    }
    /**
     * This overload and the Armor one differ only in their last parameter. A call that passes a
     * bare null literal there does not compile, because both match; the null must be cast to pick
     * one.
     */
    public ProjectItem(String res, String face, String icon, String fileName, Entitys entitys) {
        this.fileName = fileName;
        this.icon = icon;
        this.face = face;
        this.res = res;
        this.entitys = entitys;
    }

    public ProjectItem(String res, String face, String icon, String fileName, Armor armor) {
        this.fileName = fileName;
        this.icon = icon;
        this.face = face;
        this.res = res;
        this.armor = armor;
    }
    /**
     * This is the widest constructor, yet it still sets neither armor nor msg; those need their
     * setters.
     */
    public ProjectItem(Entitys entitys, String fileName, String res, String face, String icon, String skin, int pos, int type) {
        this.entitys = entitys;
        this.fileName = fileName;
        this.res = res;
        this.face = face;
        this.icon = icon;
        this.skin = skin;
        this.pos = pos;
        this.type = type;
    }
    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getRes() {
        return res;
    }

    public void setRes(String res) {
        this.res = res;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getSkin() {
        return skin;
    }

    public void setSkin(String skin) {
        this.skin = skin;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Entitys getEntitys() {
        return entitys;
    }

    public void setEntitys(Entitys entitys) {
        this.entitys = entitys;
    }

    public Armor getArmor() {
        return armor;
    }

    public void setArmor(Armor armor) {
        this.armor = armor;
    }

    public Data getMsg() {
        return msg;
    }

    public void setMsg(Data msg) {
        this.msg = msg;
    }
}
