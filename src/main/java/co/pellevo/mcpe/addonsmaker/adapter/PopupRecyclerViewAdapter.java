/*
 * Shows a grid of pictures from the app's assets inside a picker dialog. When a picture is tapped,
 * it writes the chosen entry into a field of one of the editor fragment singletons, sets the name
 * label and closes the dialog. Two values posted on an Otto bus decide which asset folder is read,
 * how big the tiles are and which field receives the choice: an int from Data events and a
 * category name from String events. Until those arrive, category is 0 and category2 is empty,
 * which selects the items/icon/ folder. Without premium, entries in the second half of the list
 * show a banner and cannot be chosen.
 */
package co.pellevo.mcpe.addonsmaker.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import co.pellevo.mcpe.addonsmaker.Const;
import co.pellevo.mcpe.addonsmaker.R;
import co.pellevo.mcpe.addonsmaker.Utils;
import co.pellevo.mcpe.addonsmaker.entity.Data;
import co.pellevo.mcpe.addonsmaker.fragment.EditorFragment;
import co.pellevo.mcpe.addonsmaker.fragment.EditorProjectileFragment;
import co.pellevo.mcpe.addonsmaker.fragment.ItemEditorFragment;
import co.pellevo.mcpe.addonsmaker.model.Convert;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class PopupRecyclerViewAdapter extends RecyclerView.Adapter<PopupRecyclerViewAdapter.MyViewHolder> {

    /**
     * Set only by Data events. 111 selects the custom/icons/ folder with 150dp tiles and is
     * checked before category2. 1, together with an iconChoose of "Skin", enlarges the tiles and
     * changes the stored path on click.
     */
    private int category;
    /**
     * Set only by String events. "projectile", "arrows" and "shulker" select folders under
     * projectile/ and send the choice to EditorProjectileFragment. Any other value falls through
     * to item icons.
     */
    String category2="";
    private Context mContext;
    private ArrayList<String> data;
    TextView txtSkinName;
    ImageLoader imageLoader = ImageLoader.getInstance();
    AlertDialog dialog;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView, bannerPremium;

        public MyViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.imageView2);
            bannerPremium = view.findViewById(R.id.banner_premium);
        }
    }

    public PopupRecyclerViewAdapter(Context mContext, AlertDialog dialog, TextView txtSkinName, ArrayList<String> data) {
        this.mContext = mContext;
        this.data = data;
        this.dialog = dialog;
        this.txtSkinName = txtSkinName;
    }

    /**
     * Otto routes events by parameter type, so this overload receives Data events and the other
     * receives String events. Neither calls notifyDataSetChanged, so rows that are already bound
     * keep their old size until they are bound again.
     */
    @Subscribe
    public void handleRequest(Data data) {
        category = data.getNum();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.layout_skin_item, parent, false);
        return new MyViewHolder(v);
    }

    // Without premium, the second half of the list is locked
    private boolean isPremiumSkins(int position, int size) {
        // For example, with 7 entries size / 2 is 3 by integer division, so positions 3 to 6 are
        // locked: four of the seven.
        if (Const.isPremium) {
            return false;
        } else {
            if (position >= size / 2) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final String path;
        // The holder's own layout params are changed in place. They start at 72dp and each branch
        // may override them, so every bind sets a size again instead of keeping the one from a
        // recycled row.
        ViewGroup.LayoutParams layoutParam = holder.imageView.getLayoutParams();
        layoutParam.height = (int) Convert.convertDpToPixel(72.0f);
        layoutParam.width = (int) Convert.convertDpToPixel(72.0f);
        if (category == 111) {
            path = "custom/icons/";
            layoutParam.height = (int) Convert.convertDpToPixel(150.0f);
            layoutParam.width = (int) Convert.convertDpToPixel(150.0f);
        }
        else if (category2.equals("projectile")) {
            layoutParam.height = (int) Convert.convertDpToPixel(72.0f);
            layoutParam.width = (int) Convert.convertDpToPixel(72.0f);
            path = "projectile/skins/";
        }
        else if (category2.equals("arrows")) {
            layoutParam.height = (int) Convert.convertDpToPixel(72.0f);
            layoutParam.width = (int) Convert.convertDpToPixel(72.0f);
            path = "projectile/arrows/";
        }
        else if (category2.equals("shulker")) {
            layoutParam.height = (int) Convert.convertDpToPixel(72.0f);
            layoutParam.width = (int) Convert.convertDpToPixel(72.0f);
            path = "projectile/shulker/";
        }
        else {
            path = "items/icon/";
            // The fragment singleton is read on every bind. An iconChoose of "Skin" enlarges tiles
            // only when category is 1.
            if (category == 1 && ItemEditorFragment.getInstance().iconChoose.equals("Skin")) {
                layoutParam.height = (int) Convert.convertDpToPixel(150.0f);
                layoutParam.width = (int) Convert.convertDpToPixel(150.0f);
            }
        }

        // The holder remembers the picture it now shows, so a late load for a recycled holder is
        // dropped.
        final String uri = "assets://" + path + data.get(position);
        holder.imageView.setTag(uri);
        // The loader decodes to about the tile's pixel size, and the result is redrawn below
        // anyway. Nothing clears the view first, so a recycled row keeps its earlier picture until
        // this load completes.
        imageLoader.loadImage(uri, new ImageSize(layoutParam.width, layoutParam.height), new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap src) {
                // If the holder has since been bound to another entry, its tag holds a different
                // uri, and this result is ignored.
                if (!s.equals(holder.imageView.getTag()))
                    return;
                // Sources larger than 64 px on both sides are scaled to 150dp with a default
                // Paint. Smaller ones, such as a 16x16 texture, are drawn at 32dp.
                if (src.getWidth() > 64 && src.getHeight() > 64) {
                    int dstWidth = (int) Convert.convertDpToPixel(150.0f);
                    int dstHeight = (int) Convert.convertDpToPixel(150.0f);
                    // ARGB_8888 keeps the source's transparent pixels transparent in the redrawn
                    // copy.
                    Bitmap result = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(result);
                    Paint mPaint = new Paint();
                    canvas.drawBitmap(src, new Rect(0, 0, src.getWidth(), src.getHeight()), new Rect(0, 0, dstWidth, dstHeight), mPaint);
                    holder.imageView.setImageBitmap(result);
                } else {
                    int dstWidth = (int) Convert.convertDpToPixel(32.0f);
                    int dstHeight = (int) Convert.convertDpToPixel(32.0f);
                    Bitmap result = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(result);
                    Paint mPaint = new Paint();
                    mPaint.setAntiAlias(true);
                    // With bitmap filtering off, the small source is scaled by nearest neighbour,
                    // so each source pixel becomes a sharp square block rather than a blur.
                    mPaint.setFilterBitmap(false);
                    mPaint.setDither(false);
                    canvas.drawBitmap(src, new Rect(0, 0, src.getWidth(), src.getHeight()), new Rect(0, 0, dstWidth, dstHeight), mPaint);
                    holder.imageView.setImageBitmap(result);
                }
            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        });

        // Both branches set the visibility because holders are reused. Setting only VISIBLE would
        // leave banners on unlocked rows.
        if (isPremiumSkins(position, data.size())) {
            holder.bannerPremium.setVisibility(View.VISIBLE);
        } else {
            holder.bannerPremium.setVisibility(View.GONE);
        }

        // Reassigning the params makes the view lay itself out again at the new size.
        holder.imageView.setLayoutParams(layoutParam);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lock is checked again at click time, using the position and list size as
                // they are at that moment, so a tap on a bannered row only shows the message.
                if (isPremiumSkins(position, data.size())) {
                    Utils.showMessage((Activity) mContext, "This is a premium skin !! Please purchase premium to support our work !");
                }
                else {
                    // Choices are routed in the same order as the bind: category 111 first, then
                    // the projectile names, then the item field chosen by iconChoose.
                    if (category == 111) {
                        EditorFragment.getInstance().skinChoose = data.get(position);
                        // This takes the second path segment. For example, "a/b.png" gives
                        // "b.png". An entry without a slash throws ArrayIndexOutOfBoundsException
                        // here.
                        txtSkinName.setText(EditorFragment.getInstance().skinChoose.split("/")[1]);
                        dialog.dismiss();
                    }
                    else {
                        if (category2.equals("projectile") || category2.equals("arrows") || category2.equals("shulker")) {
                            EditorProjectileFragment.getInstance().skinChoose = data.get(position);
                            txtSkinName.setText(EditorProjectileFragment.getInstance().skinChoose);
                            dialog.dismiss();
                        }
                        else {
                            // A switch on a String throws NullPointerException if iconChoose is
                            // null. A value that matches no case stores nothing, but the label is
                            // still set and the dialog closed below.
                            switch (ItemEditorFragment.getInstance().iconChoose) {
                                case "Skin":
                                    if (category == 1) {
                                        // This replaces the second-to-last path segment with
                                        // "skin". For example, "a/icon/b.png" splits into three
                                        // parts and becomes "a/skin/b.png". The entry needs at
                                        // least one slash.
                                        String[] arrPath = data.get(position).split("/");
                                        arrPath[arrPath.length - 2] = "skin";
                                        StringBuilder res = new StringBuilder();
                                        for (int i = 0; i < arrPath.length; i++) {
                                            res.append(arrPath[i] + "/");
                                        }
                                        // The loop adds a slash after every part, so the last
                                        // character is cut off. "a/skin/b.png/" becomes
                                        // "a/skin/b.png".
                                        ItemEditorFragment.getInstance().skinChoose = res.toString().substring(0, res.toString().length() - 1);
                                    } else {
                                        ItemEditorFragment.getInstance().skinChoose = data.get(position);
                                    }
                                    break;
                                case "Plate":
                                    ItemEditorFragment.getInstance().txtPlateUrl = data.get(position);
                                    break;
                                case "Helmet":
                                    ItemEditorFragment.getInstance().txtHelmetUrl = data.get(position);
                                    break;
                                case "Legging":
                                    ItemEditorFragment.getInstance().txtLeggingUrl = data.get(position);
                                    break;
                                case "Boot":
                                    ItemEditorFragment.getInstance().txtBootUrl = data.get(position);
                                    break;
                            }
                            // The label shows only the last path segment. For example, "a/b/c.png"
                            // shows "c.png".
                            String[] skins = data.get(position).split("/");
                            txtSkinName.setText(skins[skins.length - 1]);
                            dialog.dismiss();
                        }
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Both branches count every entry. Locked entries still appear and are held back only by
        // the banner and the click check.
        if (Const.isPremium) {
            return data.size();
        } else {
            return data.size();
        }
    }

    /**
     * Receives String events from the bus, in the same way the Data overload receives the numeric
     * category.
     */
    @Subscribe
    public void handleRequest(String categoryName) {
        category2 = categoryName;
    }
}
