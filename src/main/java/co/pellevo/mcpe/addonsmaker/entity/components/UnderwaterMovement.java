/*
 * One boxed value, so an absent key stays absent on write.
 */
package co.pellevo.mcpe.addonsmaker.entity.components;

/**
 * "minecraft:underwater_movement": {"value": 0.2}.
 */
public class UnderwaterMovement {
    Double value;
}
