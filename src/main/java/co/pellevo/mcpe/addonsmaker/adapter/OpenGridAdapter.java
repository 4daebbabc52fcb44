/*
 * Binds saved Project entries to RecyclerView cards showing name, author, a shortened description
 * and an optional image. Tapping a card hands its Project to the registered OnItemClick and then
 * closes the hosting activity, so selection and exit happen together. The close icon opens a
 * confirmation dialog whose OK button deletes the project from SharedPreference storage and from
 * the in-memory list before refreshing the grid.
 */
package co.pellevo.mcpe.addonsmaker.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import co.pellevo.mcpe.addonsmaker.R;
import co.pellevo.mcpe.addonsmaker.entity.Project;
import co.pellevo.mcpe.addonsmaker.model.SharedPreference;

import java.util.ArrayList;
import java.util.List;

public class OpenGridAdapter extends RecyclerView.Adapter<OpenGridAdapter.ViewHolder> {

    private LayoutInflater inflater = null;
    private List<Project> gridItems;
    Context context;
    OnItemClick itemClickListener;
    public static List<Project> UploadedList = new ArrayList<>();

    /**
     * Must be called before any card is tapped, because the card click calls the listener without
     * a null check.
     */
    public void SetOnItemClick(final OnItemClick itemClick) {
        itemClickListener = itemClick;
    }

    /**
     * The context must be an Activity: card clicks cast it to one and finish it.
     */
    public OpenGridAdapter(Context context, List<Project> items) {
        this.gridItems = items;
        this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.grid_history_item, null);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_theme, btnClose;
        TextView txtAddonName, txtAddonAuthor, txtAddonDescription;

        ViewHolder(View view) {
            super(view);
            img_theme = (ImageView) view.findViewById(R.id.img_theme);
            btnClose = (ImageView) view.findViewById(R.id.btnClose);
            txtAddonName = (TextView) view.findViewById(R.id.txtAddonName);
            txtAddonAuthor = (TextView) view.findViewById(R.id.txtAddonDirector);
            txtAddonDescription = (TextView) view.findViewById(R.id.txtAddonDescription);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        Project item = gridItems.get(position);
        viewHolder.txtAddonName.setText(item.getAddonName());
        viewHolder.txtAddonAuthor.setText("by " + item.getAuthorName());
        String des = item.getDescription();
        // Descriptions over 60 characters are cut to the first 60 plus "...", so a 75-character
        // text shows as 63 characters; getDescription must not return null here.
        if (des.length() > 60) {
            des = des.substring(0, 60) + "...";
        }
        viewHolder.txtAddonDescription.setText(des);
        // Without an image URL the view's current image is left as it is.
        if (item.getmImageUrl() != null) {
            viewHolder.img_theme.setImageURI(Uri.parse(item.getmImageUrl()));
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called only when the list has items, yet the activity is
                // finished either way.
                if (gridItems != null && gridItems.size() > 0)
                    itemClickListener.OnItemClick(gridItems.get(position));
                ((Activity) context).finish();
            }
        });

        viewHolder.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion runs from the negative button labelled "OK", while "Cancel" uses the
                // neutral slot.
                new AlertDialog.Builder(context).setTitle("Are you sure want to delete?")
                        .setCancelable(true).setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        try {
                            // Storage is updated first, then the list, then the whole grid is
                            // redrawn; an exception from either step is printed and skips the
                            // steps after it.
                            new SharedPreference(context).removeProject(gridItems.get(position));
                            gridItems.remove(gridItems.get(position));
                            notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                        .setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return gridItems.size();
    }
}
