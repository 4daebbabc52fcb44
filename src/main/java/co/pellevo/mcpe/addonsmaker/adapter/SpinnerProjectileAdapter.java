/*
 * Feeds a spinner with one row per ProjectItem, showing the file name and an icon read from the
 * assets folder projectile/icons. The closed spinner and its dropdown rows both come from getView,
 * and each call inflates a new row instead of reusing convertView.
 */
package co.pellevo.mcpe.addonsmaker.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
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

public class SpinnerProjectileAdapter extends BaseAdapter {

    Activity mActivity;
    List<ProjectItem> data;

    public SpinnerProjectileAdapter(Activity act, List<ProjectItem> list) {
        data = list;
        mActivity = act;
    }


    /**
     * Dropdown entries use the same row layout as the selected view.
     */
    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        return getView(position, convertView, parent);
    }

    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        return data.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView txtName;
        LayoutInflater inflater = mActivity.getLayoutInflater();
        View row = inflater.inflate(R.layout.row, parent, false);
        ProjectItem item = data.get(position);

        txtName = (TextView) row.findViewById(R.id.txtName);
        txtName.setText(item.getFileName());

        ImageView icon = (ImageView) row.findViewById(R.id.icon);

        try {
            // The face value is the file name under projectile/icons, so face "arrow.png" opens
            // projectile/icons/arrow.png. If the asset is missing, the IOException is printed and
            // the icon stays empty.
            InputStream inStream = mActivity.getAssets().open("projectile/icons/" + item.getFace());
            Drawable d = Drawable.createFromStream(inStream, null);
            icon.setImageDrawable(d);
            inStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return (row);
    }


}
