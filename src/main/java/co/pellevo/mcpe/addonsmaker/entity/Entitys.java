/*
 * Wraps one Entity so that Gson reads and writes it under the key "minecraft:entity".
 */
package co.pellevo.mcpe.addonsmaker.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Entitys implements Serializable{
    @SerializedName("minecraft:entity")
    Entity entity;

    public Entity getEntity() {
        return entity;
    }

    public void setEntity(Entity entity) {
        this.entity = entity;
    }
}
