/*
 * Stores projectile settings as package-private fields, each with a plain getter and setter and no
 * validation or computation. Hit handling is held as an OnHit reference and the offset as a double
 * array, both stored and returned as the same object. Numeric fields start at 0 or 0.0, booleans
 * at false and references at null until set.
 */
package co.pellevo.mcpe.addonsmaker.entity.components;

import co.pellevo.mcpe.addonsmaker.entity.components.OnHit.OnHit;

public class Projectile {
    double power;
    double gravity;
    /**
     * inertia is an int while liquid_inertia is a double, so fractional values fit only in the
     * liquid one.
     */
    int inertia;
    /**
     * uncertaintyBase is a double and uncertaintyMultiplier an int; nothing here combines them.
     */
    double uncertaintyBase;
    int uncertaintyMultiplier;
    OnHit onHit;
    /**
     * destroyOnHurt and reflectOnHurt are separate flags; nothing here stops both being true at
     * once.
     */
    boolean destroyOnHurt, reflectOnHurt;
    boolean homing;
    /**
     * anchor is an int that starts at 0; the setter accepts any value.
     */
    int anchor;
    boolean catchFire;
    /**
     * offset has no fixed length here; the setter takes any double array, including null or empty.
     */
    double[] offset;
    double angleoffset;
    /**
     * shootSound and hitSound share one declaration but are separate Strings, each null until set.
     */
    String shootSound,hitSound;
    double liquid_inertia;
    boolean shoottarget;
    boolean isdangerous;
    boolean semirandomdiffdamage;

    public boolean isSemirandomdiffdamage() {
        return semirandomdiffdamage;
    }

    public void setSemirandomdiffdamage(boolean semirandomdiffdamage) {
        this.semirandomdiffdamage = semirandomdiffdamage;
    }

    public boolean isHoming() {
        return homing;
    }

    public void setHoming(boolean homing) {
        this.homing = homing;
    }

    public boolean isDestroyOnHurt() {
        return destroyOnHurt;
    }

    public void setDestroyOnHurt(boolean destroyOnHurt) {
        this.destroyOnHurt = destroyOnHurt;
    }

    public OnHit getOnHit() {
        return onHit;
    }

    public void setOnHit(OnHit onHit) {
        this.onHit = onHit;
    }

    public double getPower() {
        return power;
    }

    public void setPower(double power) {
        this.power = power;
    }

    public double getGravity() {
        return gravity;
    }

    public void setGravity(double gravity) {
        this.gravity = gravity;
    }

    public int getInertia() {
        return inertia;
    }

    public void setInertia(int inertia) {
        this.inertia = inertia;
    }

    public double getUncertaintyBase() {
        return uncertaintyBase;
    }

    public void setUncertaintyBase(double uncertaintyBase) {
        this.uncertaintyBase = uncertaintyBase;
    }

    public int getUncertaintyMultiplier() {
        return uncertaintyMultiplier;
    }

    public void setUncertaintyMultiplier(int uncertaintyMultiplier) {
        this.uncertaintyMultiplier = uncertaintyMultiplier;
    }

    public int getAnchor() {
        return anchor;
    }

    public void setAnchor(int anchor) {
        this.anchor = anchor;
    }

    public double[] getOffset() {
        return offset;
    }

    /**
     * Stores the caller's array itself, so later edits to that array change what getOffset
     * returns.
     */
    public void setOffset(double[] offset) {
        this.offset = offset;
    }

    public boolean isReflectOnHurt() {
        return reflectOnHurt;
    }

    public void setReflectOnHurt(boolean reflectOnHurt) {
        this.reflectOnHurt = reflectOnHurt;
    }

    public boolean isCatchFire() {
        return catchFire;
    }

    public void setCatchFire(boolean catchFire) {
        this.catchFire = catchFire;
    }

    public double getAngleoffset() {
        return angleoffset;
    }

    public void setAngleoffset(double angleoffset) {
        this.angleoffset = angleoffset;
    }

    public String getShootSound() {
        return shootSound;
    }

    public void setShootSound(String shootSound) {
        this.shootSound = shootSound;
    }

    public String getHitSound() {
        return hitSound;
    }

    public void setHitSound(String hitSound) {
        this.hitSound = hitSound;
    }

    public double getLiquid_inertia() {
        return liquid_inertia;
    }

    public void setLiquid_inertia(double liquid_inertia) {
        this.liquid_inertia = liquid_inertia;
    }

    public boolean isShoottarget() {
        return shoottarget;
    }

    public void setShoottarget(boolean shoottarget) {
        this.shoottarget = shoottarget;
    }

    /**
     * The isdangerous field is read by isdangerous() and written by setIsdangerous.
     */
    public boolean isdangerous() {
        return isdangerous;
    }

    public void setIsdangerous(boolean isdangerous) {
        this.isdangerous = isdangerous;
    }
}
