/*
 * Damage settings of a projectile hit. knockback and catch_fire are primitives with accessors, so
 * a missing key reads as false and is always written back; the other keys are kept as read.
 */
package co.pellevo.mcpe.addonsmaker.entity.components.OnHit;

import com.google.gson.annotations.SerializedName;

public class ImpactDamage {
    boolean knockback;
    /**
     * Maps the JSON key "catch_fire" to this camel-case field, so the accessors below read and
     * write that key.
     */
    @SerializedName("catch_fire")
    boolean catchFire;
    /**
     * Object, so a number, range or filter shape round-trips unchanged.
     */
    Object damage, filter;
    Boolean semi_random_diff_damage, destroy_on_hit, channeling;
    Double power_multiplier;

    public boolean isKnockback() {
        return knockback;
    }

    public void setKnockback(boolean knockback) {
        this.knockback = knockback;
    }

    public boolean isCatchFire() {
        return catchFire;
    }

    public void setCatchFire(boolean catchFire) {
        this.catchFire = catchFire;
    }
}
