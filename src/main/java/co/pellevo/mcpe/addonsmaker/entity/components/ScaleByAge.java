/*
 * Two boxed scales, so a missing key stays missing on write.
 */
package co.pellevo.mcpe.addonsmaker.entity.components;

/**
 * "minecraft:scale_by_age": {"start_scale": 0.5, "end_scale": 1}.
 */
public class ScaleByAge {
    Double start_scale;
    Double end_scale;
}
