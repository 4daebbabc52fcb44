/*
 * Supplies ListView rows for World objects, each showing the name, a formatted date and the
 * capacity value.
 */
package co.pellevo.mcpe.addonsmaker.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import co.pellevo.mcpe.addonsmaker.R;
import co.pellevo.mcpe.addonsmaker.model.World;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ListviewWorldAdapter extends BaseAdapter {

    private Activity mActivity;
    private LayoutInflater inflater = null;
    /**
     * Held by reference, so changes the caller makes to this list show after notifyDataSetChanged.
     */
    private List<World> data;

    public ListviewWorldAdapter(Activity activity, List<World> data) {

        mActivity = activity;
        this.data = data;
        inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public World getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated without a parent on every call; convertView is ignored.
        View itemView = inflater.inflate(R.layout.custom_listview_map, null);
        TextView txtName = (TextView) itemView.findViewById(R.id.txtName);
        TextView txtDate = (TextView) itemView.findViewById(R.id.txtDate);
        TextView txtCapacity = (TextView) itemView.findViewById(R.id.txtCapacity);
        World world = data.get(position);


        txtName.setText(world.getName());
        Date date = world.getDate();
        // Dates are shown day first with 24-hour time in the device's default time zone, using a
        // new formatter for each row.
        txtDate.setText(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(date));
        txtCapacity.setText(world.getCapacity());

        return itemView;
    }
}
