/*
 * Shows each string of an array as a text row, and lets callers read back the string at a
 * position.
 */
package co.pellevo.mcpe.addonsmaker.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.pellevo.mcpe.addonsmaker.R;

public class RecyclerViewBaseAdapter extends RecyclerView.Adapter<RecyclerViewBaseAdapter.MyViewHolder> {
    private Activity mActivity;
    private String[] data;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtName;

        public MyViewHolder(View view) {
            super(view);
            txtName = view.findViewById(R.id.txtName);
        }
    }

    public RecyclerViewBaseAdapter(Activity mActivity, String[] data) {
        this.mActivity = mActivity;
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root layout params from the layout file are not
        // applied by the inflater.
        View itemLayoutView = View.inflate(mActivity, R.layout.custom_item, null);
        return new MyViewHolder(itemLayoutView);
    }

    @Override
    public void onBindViewHolder(RecyclerViewBaseAdapter.MyViewHolder holder, final int position) {
        holder.txtName.setText(data[position]);
    }

    @Override
    public int getItemCount() {
        // A null array counts as an empty list. getItem has no such check and throws for a null
        // array.
        if (data != null) {
            return data.length;
        }
        return 0;
    }

    public String getItem(int position) {
        return data[position];
    }
}
