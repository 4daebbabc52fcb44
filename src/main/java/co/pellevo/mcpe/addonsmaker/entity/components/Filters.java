/*
 * Holds filter settings in package-private fields with plain getters and setters and no logic or
 * checks. LookAt keeps one of these as its filters value. String arrays and Object fields start
 * null, and other_with_color starts at 0.0.
 */
package co.pellevo.mcpe.addonsmaker.entity.components;

public class Filters {
    String[] with_environment_any;
    String[] other_without_armor;
    String[] other_with_item;
    String[] other_with_families;
    String[] without_components;
    double other_with_color;
    /**
     * domain, subject, value and test are typed Object, so any value kind fits. They and all_of
     * have no accessors here, so only code in this package reads or sets them.
     */
    Object domain;
    Object subject;
    Object value;
    Object other_without_families;
    Object test;

    Object[] all_of;

    public String[] getWith_environment_any() {
        return with_environment_any;
    }

    /**
     * Array setters store the caller's array itself, so later edits to that array show through the
     * matching getter.
     */
    public void setWith_environment_any(String[] with_environment_any) {
        this.with_environment_any = with_environment_any;
    }

    public String[] getOther_without_armor() {
        return other_without_armor;
    }

    public void setOther_without_armor(String[] other_without_armor) {
        this.other_without_armor = other_without_armor;
    }

    public String[] getOther_with_item() {
        return other_with_item;
    }

    public void setOther_with_item(String[] other_with_item) {
        this.other_with_item = other_with_item;
    }

    public String[] getOther_with_families() {
        return other_with_families;
    }

    public void setOther_with_families(String[] other_with_families) {
        this.other_with_families = other_with_families;
    }

    public String[] getWithout_components() {
        return without_components;
    }

    public void setWithout_components(String[] without_components) {
        this.without_components = without_components;
    }

    public double getOther_with_color() {
        return other_with_color;
    }

    public void setOther_with_color(double other_with_color) {
        this.other_with_color = other_with_color;
    }

    public Object getOther_without_families() {
        return other_without_families;
    }

    public void setOther_without_families(Object other_without_families) {
        this.other_without_families = other_without_families;
    }
}
