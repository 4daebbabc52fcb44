/*
 * Holds the views of one uploaded add-on card in a RecyclerView and fills them from an UploadItem.
 * The constructor looks up every child view once. bindToUpload then writes the text, counts,
 * rating and thumbnail, and it must run on every bind because the holder is reused for other
 * items.
 */
package co.pellevo.mcpe.addonsmaker.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import co.pellevo.mcpe.addonsmaker.R;
import co.pellevo.mcpe.addonsmaker.entity.UploadItem;

import com.bumptech.glide.Glide;

import java.text.NumberFormat;
import java.util.Locale;

public class UploadViewHolder extends RecyclerView.ViewHolder {

    public TextView txtAddonName;
    public TextView txtAddonDescription;
    public TextView txtAddonDirector;
    public ImageView thumbView;
    public TextView numStarsView;
    public TextView txtDownloadCount;
    public RatingBar ratingBar;
    public TextView rateCount;

    public UploadViewHolder(View itemView) {
        super(itemView);

        txtAddonDirector = (TextView) itemView.findViewById(R.id.txtAddonDirector);
        thumbView = (ImageView) itemView.findViewById(R.id.image);
        numStarsView = (TextView) itemView.findViewById(R.id.post_num_stars);
        ratingBar = (RatingBar) itemView.findViewById(R.id.ratingBar);
        rateCount = (TextView) itemView.findViewById(R.id.rate_count);
        txtDownloadCount = (TextView) itemView.findViewById(R.id.txtDownloadCount);
        txtAddonName = (TextView) itemView.findViewById(R.id.txtAddonName);
        txtAddonDescription = (TextView) itemView.findViewById(R.id.txtAddonDescription);

    }

    public void bindToUpload(Context context, UploadItem post) {

        // Descriptions longer than 60 characters are cut, so 75 characters become the first 60
        // plus "...". A null description, name or author leaves whatever text the view already
        // shows.
        if (post.getDescription() != null) {
            String desc = (post.getDescription().length() > 60) ? post.getDescription().substring(0, 60) + "..." : post.getDescription();
            txtAddonDescription.setText(desc);
        }
        if (post.getAddonName() != null)
            txtAddonName.setText(post.getAddonName());
        if (post.getAuthorName() != null)
            txtAddonDirector.setText(" by " + post.getAuthorName());
        // Counts use US grouping, so 12345 shows as "12,345". The download count is shown as its
        // absolute value, so -5 shows as "5".
        rateCount.setText(NumberFormat.getNumberInstance(Locale.US).format(post.getRateCount()));
        txtDownloadCount.setText(NumberFormat.getNumberInstance(Locale.US).format(Math.abs(post.getDownloadCount())));
        // The label shows the average rounded to one decimal: 3.456 times 10 is 34.56, which
        // rounds to 35, and 35 divided by 10 gives 3.5. The bar gets the unrounded value.
        if (post.getStarAverage() != 0) {
            ratingBar.setRating((float) post.getStarAverage());
            double roundOff = (double) Math.round(post.getStarAverage() * 10) / 10;
            numStarsView.setText(String.valueOf(roundOff));
        } else {
            numStarsView.setText("0.0");
            ratingBar.setRating(0.0f);
        }

        // A null or empty icon URL falls back to the launcher icon.
        if (post.getPackIconUrl() == null)
            Glide.with(context).load(R.mipmap.ic_launcher).into(thumbView);
        else if (post.getPackIconUrl().equals(""))
            Glide.with(context).load(R.mipmap.ic_launcher).into(thumbView);
        else
            Glide.with(context).load(post.getPackIconUrl()).into(thumbView);
    }
}
