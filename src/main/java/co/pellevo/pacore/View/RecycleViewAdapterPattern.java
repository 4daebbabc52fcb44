/*
 * Keeps its own copy of the items, so later changes to the caller's list do not show. Adds and
 * clears go through methods that also notify the RecyclerView; subclasses bind views from
 * getDataSource.
 */
package co.pellevo.pacore.View;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** A RecyclerView adapter over a list of objects, with the context it was made in. */
public abstract class RecycleViewAdapterPattern extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final ArrayList<Object> dataSource;

    public RecycleViewAdapterPattern(Context context, List<?> dataSource) {
        this.context = context;
        // Copying makes this adapter the only owner of its list.
        this.dataSource = new ArrayList<Object>(dataSource);
    }

    public Context getContext() {
        return context;
    }

    /**
     * Returns the live list; changes made through it are not announced to the RecyclerView.
     */
    public ArrayList<Object> getDataSource() {
        return dataSource;
    }

    public void addDataSource(Object item) {
        dataSource.add(item);
        // Notifies the new last position: with 3 items, adding one makes size 4 and notifies
        // position 3.
        notifyItemInserted(dataSource.size() - 1);
    }

    public void clearDataSource() {
        dataSource.clear();
        // Every position is gone at once, so the whole set is reported changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataSource.size();
    }

    /** The app's upload card holder. */
    public static class UploadViewHolder extends co.pellevo.mcpe.addonsmaker.adapter.UploadViewHolder {
        public UploadViewHolder(View itemView) {
            super(itemView);
        }
    }
}
