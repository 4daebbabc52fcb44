/*
 * Binds uploaded add-on entries to rows of the showcase list. It tints each row's rating stars and
 * offers a one-time rating dialog, and tapping a row opens a detail fragment that receives the
 * entry through the event bus. A rating updates the item's average, count and point value, sends
 * the item to UploadModel, and adds it to the locally saved rated list. checkRated consults that
 * list on later touches to skip the dialog.
 */
package co.pellevo.mcpe.addonsmaker.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import co.pellevo.mcpe.addonsmaker.R;
import co.pellevo.mcpe.addonsmaker.application.Application;
import co.pellevo.mcpe.addonsmaker.entity.UploadItem;
import co.pellevo.mcpe.addonsmaker.fragment.ShowcaseDetailFragment;
import co.pellevo.mcpe.addonsmaker.model.SharedPreference;
import co.pellevo.mcpe.addonsmaker.model.UploadModel;
import co.pellevo.pacore.View.RecycleViewAdapterPattern;

import java.util.ArrayList;
import java.util.List;

public class RecyclerListAddonAdapter extends RecycleViewAdapterPattern {
    /**
     * This is the local record of rated items. It is both read, to block a second rating, and
     * written, after a rating.
     */
    SharedPreference sharedPreference = new SharedPreference();
    public RecyclerListAddonAdapter(Context context, ArrayList<?> dataSource) {
        super(context, dataSource);
    }

    @Override
    public RecycleViewAdapterPattern.UploadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayoutView = View.inflate(getContext(),R.layout.item_image,null);
        return new RecycleViewAdapterPattern.UploadViewHolder(itemLayoutView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final UploadItem uploadItem = (UploadItem) getDataSource().get(position);
        final RecycleViewAdapterPattern.UploadViewHolder viewHolder = (RecycleViewAdapterPattern.UploadViewHolder) holder;
        // A RatingBar's progress drawable has three layers: 0 is the background, 1 the secondary
        // progress and 2 the progress. The background is tinted grey and the filled stars gold.
        LayerDrawable stars = (LayerDrawable) viewHolder.ratingBar.getProgressDrawable();
        viewHolder.ratingBar.setOnClickListener(null);
        stars.getDrawable(2).setColorFilter(Color.parseColor("#edcc4a"), PorterDuff.Mode.SRC_ATOP);
        stars.getDrawable(1).setColorFilter(Color.parseColor("#edcc4a"), PorterDuff.Mode.SRC_ATOP);
        stars.getDrawable(0).setColorFilter(Color.parseColor("#9c9c9c"), PorterDuff.Mode.SRC_ATOP);

        // A separate dialog and RatingBar are built on every bind, so each bound row owns its own
        // dialog.
        AlertDialog.Builder ratingDialog = new AlertDialog.Builder(getContext());
        View dialogRateLayout = View.inflate(getContext(), R.layout.rate_dialog, null);
        final RatingBar rateBar = (RatingBar) dialogRateLayout.findViewById(R.id.dialog_ratingbar);
        LayerDrawable stars1 = (LayerDrawable) rateBar.getProgressDrawable();
        stars1.getDrawable(2).setColorFilter(Color.parseColor("#edcc4a"), PorterDuff.Mode.SRC_ATOP);
        stars1.getDrawable(1).setColorFilter(Color.parseColor("#edcc4a"), PorterDuff.Mode.SRC_ATOP);
        stars1.getDrawable(0).setColorFilter(Color.parseColor("#9c9c9c"), PorterDuff.Mode.SRC_ATOP);
        ratingDialog.setView(dialogRateLayout);
        final AlertDialog dialog = ratingDialog.create();

        // This runs for each touch event, not once per tap, so show and setting the listener may
        // repeat. That still leaves one dialog and one listener. Returning false leaves the touch
        // unconsumed for the bar itself.
        viewHolder.ratingBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (sharedPreference.checkRated(getContext(), uploadItem)) {
                    return false;
                } else {
                    dialog.show();
                    rateBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                        @Override
                        public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                            dialog.dismiss();
                            // The average must be computed before the count is raised, because it
                            // uses the old count. For example, an average of 4.0 over 3 ratings
                            // plus a 5 gives (12 + 5) / 4 = 4.25. The count then becomes 4 and the
                            // point value is -(4.25 * 4) = -17.0, which is the negated sum of all
                            // ratings.
                            uploadItem.setStarAverage(calculateAverage(uploadItem.getRateCount(), uploadItem.getStarAverage(), rating));
                            uploadItem.setRateCount(uploadItem.getRateCount() + 1);
                            uploadItem.setRatePoint(-(uploadItem.getStarAverage() * uploadItem.getRateCount()));
                            UploadModel.updateAddon((Activity) getContext(), uploadItem);
                            notifyDataSetChanged();
                            // The saved list is null before anything has been rated, so an empty
                            // list is started.
                            List<UploadItem> ratedList = sharedPreference.getUploadItem(getContext());
                            if (ratedList == null) {
                                ratedList = new ArrayList<>();
                            }
                            ratedList.add(uploadItem);
                            sharedPreference.saveUploadItem(getContext(), ratedList);
                        }
                    });
                }
                return false;
            }
        });

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowcaseDetailFragment detailFragment = new ShowcaseDetailFragment();
                // The fragment is registered before the post because Otto delivers the UploadItem
                // immediately to registered subscribers. A fragment registered later would miss
                // this post.
                Application.getBus().register(detailFragment);
                Application.getBus().post(uploadItem);
                Application.getBus().unregister(this);
                display(detailFragment, "TAG_EDITOR_FRAGMENT");
            }
        });
        viewHolder.bindToUpload(getContext(), uploadItem);
    }

    /**
     * This swaps the showcase container's content for the fragment and adds it to the back stack,
     * so Back returns to the list. The context must be a FragmentActivity whose layout has
     * showcase_container.
     */
    public void display(Fragment fragment, String backTag) {
        FragmentTransaction transac = ((FragmentActivity) getContext()).getSupportFragmentManager().beginTransaction();
        transac.replace(R.id.showcase_container, fragment);
        transac.addToBackStack(backTag);
        transac.commit();
    }

    /**
     * This is a running mean: the old total plus the new value, divided by the new count. For
     * example, (3.0 * 2 + 4) / 3 = 3.33.
     */
    private double calculateAverage(int rateCount, double currentAvg, float rateValue) {
        return (currentAvg * rateCount + rateValue) / (rateCount + 1);
    }
}
