/*
 * Holds a max distance and a Filters object, both with accessors, plus four Object fields that
 * have no accessors at all.
 */
package co.pellevo.mcpe.addonsmaker.entity.components;

public class EntityType {
  int max_dist;
  Filters filters;
  /**
   * These four fields are read and written only by code in this package or by reflection, and each
   * stays null until one of them sets it.
   */
  Object sprint_speed_multiplier;
  Object walk_speed_multiplier;
  Object within_default;
  Object must_see;

  public Filters getFilters() {
    return filters;
  }

  public void setFilters(Filters filters) {
    this.filters = filters;
  }

  public int getMax_dist() {
    return max_dist;
  }

  public void setMax_dist(int max_dist) {
    this.max_dist = max_dist;
  }
}
