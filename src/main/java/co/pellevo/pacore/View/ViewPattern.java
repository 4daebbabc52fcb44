package co.pellevo.pacore.View;

import android.app.Activity;
import android.view.View;

import butterknife.ButterKnife;

/** Holds a screen's views, bound by ButterKnife from the given view or activity's window. */
public class ViewPattern {
    protected View view;

    public ViewPattern(Activity activity) {
        this(activity.getWindow().getDecorView());
    }

    public ViewPattern(View view) {
        this.view = view;
        ButterKnife.bind(this, view);
    }
}
