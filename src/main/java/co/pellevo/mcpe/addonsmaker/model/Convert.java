package co.pellevo.mcpe.addonsmaker.model;

import android.content.res.Resources;

public class Convert {
    /** dp to pixels with the screen's density. */
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
