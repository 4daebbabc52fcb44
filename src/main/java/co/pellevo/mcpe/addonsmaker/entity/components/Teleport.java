package co.pellevo.mcpe.addonsmaker.entity.components;

/**
 * "minecraft:teleport" of the enderman. The two edited values are primitives; the rest are boxed
 * so keys missing from the file stay missing.
 */
public class Teleport {
    Boolean randomTeleports;
    int maxRandomTeleportTime;
    double[] randomTeleportCube;
    double targetDistance;
    Double target_teleport_chance;
    Double lightTeleportChance;
    Double darkTeleportChance;

    public int getMaxRandomTeleportTime() {
        return maxRandomTeleportTime;
    }

    public void setMaxRandomTeleportTime(int maxRandomTeleportTime) {
        this.maxRandomTeleportTime = maxRandomTeleportTime;
    }

    public double getTargetDistance() {
        return targetDistance;
    }

    public void setTargetDistance(double targetDistance) {
        this.targetDistance = targetDistance;
    }
}
