/*
 * Collision box size; both sizes are primitive doubles, so a missing key reads as 0 and both are
 * always written back.
 */
package co.pellevo.mcpe.addonsmaker.entity.components;

/**
 * "minecraft:collision_box": {"width": 0.6, "height": 1.8}.
 */
public class CollisionBox {
    double width;
    double height;

    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }
}
