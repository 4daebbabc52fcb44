/*
 * Stores look-at settings: a search radius, a setTarget flag and a Filters object, each with a
 * plain getter and setter.
 */
package co.pellevo.mcpe.addonsmaker.entity.components;

public class LookAt {
    double searchRadius;
    boolean setTarget;
    /**
     * Holds the Filters object by reference; it stays null until setFilters is called.
     */
    Filters filters;

    public double getSearchRadius() {
        return searchRadius;
    }

    public void setSearchRadius(double searchRadius) {
        this.searchRadius = searchRadius;
    }

    public boolean isSetTarget() {
        return setTarget;
    }

    public void setSetTarget(boolean setTarget) {
        this.setTarget = setTarget;
    }

    public Filters getFilters() {
        return filters;
    }

    public void setFilters(Filters filters) {
        this.filters = filters;
    }
}
