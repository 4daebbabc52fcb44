/*
 * Fills a list or spinner with ProjectItem rows, each showing the item's file name, an icon read
 * from app assets and a delete button. The category string, delivered through an Otto
 * subscription, picks both the asset folder for icons and which fragment gets an item back when it
 * is deleted. Deleting a row moves the item out of the editor list of HomeFragment,
 * ProjectileFragment or ItemsFragment and back into that fragment's source list, then drops it
 * from this adapter's own data. Every row view is inflated fresh, so convertView is never reused.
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
import co.pellevo.mcpe.addonsmaker.fragment.HomeFragment;
import co.pellevo.mcpe.addonsmaker.fragment.ItemsFragment;
import co.pellevo.mcpe.addonsmaker.fragment.ProjectileFragment;

import com.squareup.otto.Subscribe;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class EntityEditorAdapter extends BaseAdapter {

    Activity mActivity;
    List<ProjectItem> data;
    /**
     * Holds "MOB", "SKILL" or any other value for item categories; getView calls equals on it, so
     * handleRequest must have set it before any row is drawn.
     */
    String category;


    /**
     * Keeps the caller's list itself, so rows removed with the delete button also disappear from
     * that list.
     */
    public EntityEditorAdapter(Activity activity, List<ProjectItem> data) {

        this.data = data;
        mActivity = activity;

    }

    /**
     * Otto calls this for each String posted on a bus this adapter is registered with; the latest
     * value replaces the previous one and applies to rows drawn afterwards.
     */
    @Subscribe
    public void handleRequest(String category) {
        this.category = category;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Drop-down rows use the normal row layout, so a spinner's open list looks the same as its
        // closed item.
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
        // The position doubles as the id, so an item's id changes when an earlier item is removed.
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final View itemView;
        // A new view is inflated on every call; parent only supplies layout params, and the view
        // is not added to it.
        itemView = mActivity.getLayoutInflater().inflate(R.layout.row_editor, parent, false);

        TextView textView;
        final ProjectItem projectItem = data.get(position);

        String title = data.get(position).getFileName();
        textView = (TextView) itemView.findViewById(R.id.txtName);
        textView.setText(title);

        InputStream in = null;
        ImageView icon = (ImageView) itemView.findViewById(R.id.icon);
        ImageView imgDelete = (ImageView) itemView.findViewById(R.id.imgDelete);
        try {
            // The listener captures projectItem rather than the position, so it still removes the
            // right item after earlier rows have been deleted.
            imgDelete.setOnClickListener(new View.OnClickListener() {
                                             @Override
                                             public void onClick(View v) {
                                                 if (category.equals("MOB")) {
                                                     HomeFragment.getInstance().entityEditorList.remove(projectItem);
                                                     HomeFragment.getInstance().data.add(projectItem);
                                                     HomeFragment.getInstance().adapter.notifyDataSetChanged();
                                                 } else if (category.equals("SKILL")) {
                                                     ProjectileFragment.getInstance().entityEditorList.remove(projectItem);
                                                     ProjectileFragment.getInstance().data.add(projectItem);
                                                     ProjectileFragment.getInstance().adapter.notifyDataSetChanged();
                                                 } else {
                                                     // Any other category is routed by the item's message
                                                     // number: 0 to 4 pick an ItemsFragment list, and any
                                                     // other number adds the item nowhere, though it is
                                                     // still removed from the editor list below.
                                                     switch (projectItem.getMsg().getNum()) {
                                                         case 0: //Weapon
                                                             ItemsFragment.getInstance().weaponItemList.add(projectItem);
                                                             break;
                                                         case 1: //Armor
                                                             ItemsFragment.getInstance().armorItemList.add(projectItem);
                                                             break;
                                                         case 2: //Food
                                                             ItemsFragment.getInstance().foodItemList.add(projectItem);
                                                             break;
                                                         case 3: //Other
                                                             ItemsFragment.getInstance().listCategory.add(projectItem);
                                                             break;
                                                         case 4: //Blocks
                                                             ItemsFragment.getInstance().blocksItemList.add(projectItem);
                                                             break;
                                                         default:
                                                     }
                                                     // The items adapter may not exist yet, so it is
                                                     // refreshed only when present.
                                                     if (ItemsFragment.getInstance().adapter != null) {
                                                         ItemsFragment.getInstance().adapter.notifyDataSetChanged();
                                                     }
                                                     ItemsFragment.getInstance().itemsEditorList.remove(projectItem);
                                                 }
                                                 // Runs after whichever branch was taken, once the
                                                 // owning fragment's lists are updated, and redraws
                                                 // this list last.
                                                 data.remove(projectItem);
                                                 notifyDataSetChanged();
                                             }
                                         }
            );
            // The icon path follows the same category choice as the delete handler; for example, a
            // MOB item with face "x.png" opens "face/x.png".
            if (category.equals("MOB")) {
                in = mActivity.getAssets().open("face/" + projectItem.getFace());
            } else if (category.equals("SKILL")) {
                in = mActivity.getAssets().open("projectile/icons/" + projectItem.getFace());
            } else {
                switch (projectItem.getMsg().getNum()) {
                    case 0: //Weapon
                        in = mActivity.getAssets().open("items/weapon/" + projectItem.getFace());
                        break;
                    case 1: //Armor
                        in = mActivity.getAssets().open("items/armor/" + projectItem.getFace() + "/" + projectItem.getFace() + "_chestplate.png");
                        break;
                    case 2: //Food
                        in = mActivity.getAssets().open("items/food/" + projectItem.getFace());
                        break;
                    case 3: //Other
                        in = mActivity.getAssets().open("items/" + projectItem.getFace());
                        break;
                    case 4: //Blocks
                        in = mActivity.getAssets().open("items/block/" + projectItem.getFace());
                        break;
                    default:
                }
            }
            // load image as Drawable
            final Drawable drawable = Drawable.createFromStream(in, null);
            icon.setImageDrawable(drawable);
            // The stream is closed only after decoding, since createFromStream reads from it.
            if (in != null)
                in.close();
        } catch (IOException e) {
            // A missing asset is only logged; the row is still returned with its name but with no
            // icon set.
            e.printStackTrace();
        }

        return itemView;
    }


}
