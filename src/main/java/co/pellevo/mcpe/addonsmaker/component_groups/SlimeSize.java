/*
 * Gathers collision box, health, movement and attack damage components under their JSON keys.
 * Health and movement share the SomeValue type, so one value class serves both keys, while the
 * annotations keep them apart in JSON. Unset fields stay null.
 */
package co.pellevo.mcpe.addonsmaker.component_groups;

import co.pellevo.mcpe.addonsmaker.entity.components.AttackDamage;
import co.pellevo.mcpe.addonsmaker.entity.components.CollisionBox;
import co.pellevo.mcpe.addonsmaker.entity.components.SomeValue;

import com.google.gson.annotations.SerializedName;

public class SlimeSize {
    @SerializedName("minecraft:collision_box")
    CollisionBox collisionBox;
    /**
     * Same key and type as the health field in Tamed.
     */
    @SerializedName("minecraft:health")
    SomeValue health;
    /**
     * Movement reuses the SomeValue type; only this annotation tells it apart from health.
     */
    @SerializedName("minecraft:movement")
    SomeValue movement;
    @SerializedName("minecraft:attack_damage")
    AttackDamage attackDamage;

    public CollisionBox getCollisionBox() {
        return collisionBox;
    }

    public void setCollisionBox(CollisionBox collisionBox) {
        this.collisionBox = collisionBox;
    }

    public SomeValue getHealth() {
        return health;
    }

    public void setHealth(SomeValue health) {
        this.health = health;
    }

    public SomeValue getMovement() {
        return movement;
    }

    public void setMovement(SomeValue movement) {
        this.movement = movement;
    }

    public AttackDamage getAttackDamage() {
        return attackDamage;
    }

    public void setAttackDamage(AttackDamage attackDamage) {
        this.attackDamage = attackDamage;
    }
}
