/*
 * Adapts a list of ProjectItem entries for a Spinner. Each row shows the item's file name and a
 * face picture read from the assets folder "face/". Dropdown rows use getView, so both forms look
 * the same.
 */
package co.pellevo.mcpe.addonsmaker.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import co.pellevo.mcpe.addonsmaker.R;
import co.pellevo.mcpe.addonsmaker.entity.ProjectItem;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class SpinnerAdapter extends BaseAdapter {
    Activity mActivity;
    List<ProjectItem> data;

    public SpinnerAdapter(Activity mActivity, List<ProjectItem> data) {
        this.data = data;
        this.mActivity = mActivity;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The open dropdown and the closed spinner share one row layout, built by getView.
        return getView(position, convertView, parent);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so a new row is inflated on every call, including each dropdown
        // row.
        View v = mActivity.getLayoutInflater().inflate(R.layout.row,
                parent, false);
        ProjectItem projectItem = data.get(position);
        TextView txtName = (TextView) v.findViewById(R.id.txtName);
        txtName.setText(projectItem.getFileName());
        ImageView icon = (ImageView) v.findViewById(R.id.icon);
        try {
            // The face value is joined to "face/" as an asset path. If that asset is missing, the
            // IOException is caught and the icon keeps whatever the layout gives it.
            InputStream in = mActivity.getAssets().open("face/" + projectItem.getFace());
            icon.setImageDrawable(Drawable.createFromStream(in, null));
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return v;
    }
}
