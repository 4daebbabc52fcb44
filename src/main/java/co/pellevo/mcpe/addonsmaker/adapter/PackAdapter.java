package co.pellevo.mcpe.addonsmaker.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import co.pellevo.mcpe.addonsmaker.R;
import co.pellevo.mcpe.addonsmaker.fragment.RemoveFragment;
import co.pellevo.mcpe.addonsmaker.model.Pack;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Shows Pack rows with a name, a formatted date and a checkbox, and keeps each row's checked state
 * in RemoveFragment.chkArray at the row's position. That array is the shared record of which packs
 * are selected, so it must hold at least as many entries as the data list.
 */
public class PackAdapter extends BaseAdapter {

    private Activity mActivity;
    private LayoutInflater inflater = null;
    private List<Pack> data;

    public PackAdapter(Activity activity, List<Pack> data) {

        mActivity = activity;
        this.data = data;
        inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Pack getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.custom_listview_addon, null);
        final Pack pack = data.get(position);

        TextView txtName = (TextView) itemView.findViewById(R.id.txtName);
        TextView txtDate = (TextView) itemView.findViewById(R.id.txtDate);
        final CheckBox cbAddon = (CheckBox) itemView.findViewById(R.id.cbAddon);
        // The listener is attached before the saved state is restored, so restoring a true value
        // also writes true back through it.
        cbAddon.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cbAddon.isChecked()) {
                    RemoveFragment.chkArray.set(position, true);
                } else {
                    RemoveFragment.chkArray.set(position, false);
                }
            }
        });

        txtName.setText(pack.getName());
        txtDate.setText(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(pack.getDate()));

        // A null entry counts as unchecked; since the view is new and starts unchecked, only true
        // needs restoring.
        if (RemoveFragment.chkArray.get(position) != null) {
            if (RemoveFragment.chkArray.get(position)) {
                cbAddon.setChecked(true);
            }
        }
        return itemView;
    }
}
