/*
 * Keeps two boolean flags in Object fields, boxed by the setters.
 */
package co.pellevo.mcpe.addonsmaker.entity.components;

public class Nameable {
    Object alwaysShow;
    Object allowNameTagRenaming;

    /**
     * Before setAlwaysShow runs, the field is null, so this cast-unboxing throws
     * NullPointerException. The same holds for isAllowNameTagRenaming.
     */
    public boolean isAlwaysShow() {
        return (boolean) alwaysShow;
    }

    public void setAlwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
    }

    public boolean isAllowNameTagRenaming() {
        return (boolean) allowNameTagRenaming;
    }

    public void setAllowNameTagRenaming(boolean allowNameTagRenaming) {
        this.allowNameTagRenaming = allowNameTagRenaming;
    }
}
