/*
 * Feeds a spinner with one row per ProjectItem, showing its file name and an icon loaded from the
 * app's assets. The asset folder for the icon depends on a category string that arrives through an
 * Otto subscription, so the category must be posted before rows are drawn for it to appear in the
 * path. The closed spinner and its dropdown rows come from the same row builder.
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

import com.squareup.otto.Subscribe;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class SpinnerItemsAdapter extends BaseAdapter {

    private List<ProjectItem> data;
    private String category;
    private Activity mActivity;

    public SpinnerItemsAdapter(Activity context, List<ProjectItem> list) {
        data = list;
        mActivity = context;
    }

    /**
     * Receives any String event posted on a bus this adapter is registered with; only the latest
     * value is kept, and it affects rows built afterwards.
     */
    @Subscribe
    public void handleRequest(String category) {
        this.category = category;
    }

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
        // A new row is inflated on every call; convertView is not reused.
        View row = inflater.inflate(R.layout.row, parent, false);
        ProjectItem item = data.get(position);

        txtName = (TextView) row.findViewById(R.id.txtName);
        txtName.setText(item.getFileName());

        ImageView icon = (ImageView) row.findViewById(R.id.icon);

        try {

            InputStream inStream = null;
            // Take face "iron" as an example. Category "armor" gives
            // items/armor/iron/iron_chestplate.png, any other category "x" gives items/x/iron, and
            // no category gives items/iron. A missing asset throws IOException, which is printed
            // and leaves the icon unset.
            if (category != null) {
                if(category.equals("armor"))
                    inStream = mActivity.getAssets().open("items/" + category + "/" + item.getFace() + "/" + item.getFace() + "_chestplate.png");
                else
                    inStream = mActivity.getAssets().open("items/" + category + "/" + item.getFace());

            }
            else {
                inStream = mActivity.getAssets().open("items/" + item.getFace());
            }
            Drawable d = Drawable.createFromStream(inStream, null);
            icon.setImageDrawable(d);
            inStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Only exact, case-sensitive name matches hide the icon, and View.GONE also removes its
        // space in the row.
        if (item.getFileName().equals("Armor") ||
                item.getFileName().equals("TNT") ||
                item.getFileName().equals("Weapon") ||
                item.getFileName().equals("Food") ||
                item.getFileName().equals("Block"))
            icon.setVisibility(View.GONE);

        return (row);
    }
}
