package co.pellevo.mcpe.addonsmaker.model;

/**
 * One entry of the "more apps" list. packageName holds a store package name or a web link.
 */
public class App {
    private String name;
    private String icon;
    private String packageName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
