/*
 * Random-stroll behavior: interval plus horizontal and vertical distance, all optional.
 */
package co.pellevo.mcpe.addonsmaker.entity.components.Behavior;

public class BehaviorRandomStroll extends Behavior {
    Double interval, xz_dist, y_dist;
}
