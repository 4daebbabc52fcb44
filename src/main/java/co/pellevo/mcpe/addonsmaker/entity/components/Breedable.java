/*
 * Stores a tame requirement, an array of BreedsWith pairings and an array of breed item strings.
 * Both arrays stay null until they are set. Their getters return the same array objects, not
 * copies.
 */
package co.pellevo.mcpe.addonsmaker.entity.components;

public class Breedable {
    boolean requireTame;
    BreedsWith[] breedsWith;
    String[] breedItems;

    public boolean isRequireTame() {
        return requireTame;
    }

    public void setRequireTame(boolean requireTame) {
        this.requireTame = requireTame;
    }

    public BreedsWith[] getBreedsWith() {
        return breedsWith;
    }

    public void setBreedsWith(BreedsWith[] breedsWith) {
        this.breedsWith = breedsWith;
    }

    public String[] getBreedItems() {
        return breedItems;
    }

    public void setBreedItems(String[] breedItems) {
        this.breedItems = breedItems;
    }
}
