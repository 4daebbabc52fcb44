/*
 * Lists other apps and links by name and icon, and opens the tapped entry. The package name field
 * holds a web link when it starts with "http". Facebook and YouTube links go to Utils helpers, and
 * other links go to a view intent. Otherwise the app is launched if it is installed, or else its
 * store page is opened. MainActivity.isAmazonDevice chooses the Amazon store or Google Play, and a
 * store web page is the fallback when the store-app intent fails.
 */
package co.pellevo.mcpe.addonsmaker.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.pellevo.mcpe.addonsmaker.MainActivity;
import co.pellevo.mcpe.addonsmaker.R;
import co.pellevo.mcpe.addonsmaker.Utils;
import co.pellevo.mcpe.addonsmaker.model.App;
import co.pellevo.mcpe.addonsmaker.model.Convert;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewMoreAppAdapter extends RecyclerView.Adapter<RecyclerViewMoreAppAdapter.MyViewHolder> {
    private Activity mActivity;
    /**
     * The constructor replaces this empty list. Passing null makes getItemCount throw.
     */
    private List<App> data = new ArrayList<>();

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtName;
        ImageView imgIconApp;

        public MyViewHolder(View view) {
            super(view);
            txtName = view.findViewById(R.id.txtName);
            imgIconApp = view.findViewById(R.id.imgIconApp);
        }
    }

    public RecyclerViewMoreAppAdapter(Activity mActivity, List<App> data) {
        this.mActivity = mActivity;
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayoutView = View.inflate(mActivity, R.layout.item_app, null);
        return new MyViewHolder(itemLayoutView);
    }

    @Override
    public void onBindViewHolder(RecyclerViewMoreAppAdapter.MyViewHolder holder, final int position) {
        final App app = getItem(position);
        if (app != null) {
            holder.txtName.setText(app.getName());
            // Glide loads the icon asynchronously and ties the request to the activity's
            // lifecycle.
            Glide.with(mActivity).load(app.getIcon()).into(holder.imgIconApp);
        }
        // isTablet is a resource value fixed for the current configuration, so every row in a run
        // takes the same branch. On tablets the icon becomes 60dp and the text 16sp.
        if (mActivity.getResources().getBoolean(R.bool.isTablet)) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.imgIconApp.getLayoutParams();
            layoutParams.width = (int) Convert.convertDpToPixel(60.0f);
            layoutParams.height = (int) Convert.convertDpToPixel(60.0f);
            holder.imgIconApp.setLayoutParams(layoutParams);
            holder.txtName.setTextSize(16.0f);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // This prefix covers both http and https links.
                if (app.getPackageName().startsWith("http")) {
                    // contains matches the host text anywhere in the link, not only as the domain.
                    if (app.getPackageName().contains("facebook.com")) {
                        Utils.openFacebookURL(mActivity, app.getPackageName());
                    } else {
                        if (app.getPackageName().contains("youtube.com")) {
                            Utils.openYouTubeURL(mActivity, app.getPackageName());
                        } else {
                            // startActivity throws ActivityNotFoundException when no app can view
                            // the link. It is caught and printed, so the tap then does nothing.
                            try {
                                Uri uri = Uri.parse(app.getPackageName());
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                mActivity.startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    Intent intent;
                    // This is null when the package is not installed or has no launcher activity.
                    // That case is what sends the user to a store page.
                    Intent appStartIntent = mActivity.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
                    if (MainActivity.isAmazonDevice) {
                        try {
                            if (appStartIntent == null) {
                                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("amzn://apps/android?p=" + app.getPackageName()));
                            } else {
                                intent = appStartIntent;
                            }
                            mActivity.startActivity(intent);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=" + app.getPackageName()));
                            mActivity.startActivity(intent);
                        }
                    } else {
                        try {
                            if (appStartIntent == null) {
                                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getPackageName()));
                            } else {
                                intent = appStartIntent;
                            }
                            mActivity.startActivity(intent);
                        } catch (Exception e3) {
                            e3.printStackTrace();
                            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + app.getPackageName()));
                            mActivity.startActivity(intent);
                        }
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public App getItem(int position) {
        return data.get(position);
    }

    public List<App> getData() {
        return data;
    }

    /**
     * This only swaps the list reference. The caller must call notifyDataSetChanged for the rows
     * to change.
     */
    public void setData(List<App> data) {
        this.data = data;
    }
}
