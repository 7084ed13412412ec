package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.google.firebase.firestore.model.Document;


import app.log.AppLogger;
import app.ui2.ActionClickListener;
import app.support.CredentialUtils;

import com.belvotia.ussd.R;
import com.belvotia.ussd.activity.FeedActivity;

import java.util.List;
import java.util.Set;

import android.content.Context;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.firestore.DocumentData.ServerTimestampBehavior;

import java.util.Objects;
import com.google.firebase.firestore.DocumentData;
import com.google.firebase.firestore.FieldPath;
import com.google.firestore.v1.Value;

/**
 * Adapter that binds feed posts to a RecyclerView.
 */
public class FeedAdapter extends RecyclerView.Adapter<ViewHolder> {
    /**
     * The list is indexed directly by binding position. getItemCount() reports its size, so any change must
     * be followed by an adapter notify.
     */
    public List<DocumentData> items;
    public FeedActivity activity;
    public FeedActionListener listener;
    public String currentUserId;
    public Set<String> likedPostIds;
    public int layoutId;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are list positions, not item identity. An insert or removal shifts the id of every
        // later row.
        return position;
    }

    /**
     * Holders are reused. Every view is reset to its default before the item at this position is
     * bound.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PostViewHolder viewHolder = (PostViewHolder)holder;
        // set the background for normal views and clear views reused to remove
        // previous values

        // reset views to be blank, avoid bound view to pick up values of a view
        // originally occupied by a different item
        viewHolder.title.setText("");
        viewHolder.comment.setText("");
        viewHolder.date.setText("");
        viewHolder.deleteButton.setVisibility(View.GONE);
        viewHolder.reportLabel.setVisibility(View.GONE);
        viewHolder.authenticBadge.setVisibility(View.GONE);
        // Comment rows are appended on each bind. Without this clear, a reused holder would keep
        // the previous item's comments.
        viewHolder.shareLayout.removeAllViews();
        viewHolder.likeLayout.setVisibility(View.GONE);
        viewHolder.likeButton.setText("Like");
        // Restores the default stroke, so the authentic highlight never carries over to a
        // non-authentic post.
        viewHolder.card.setStrokeColor(activity.getColor(R.color.feed_card_stroke));
        viewHolder.likeCount.setVisibility(View.GONE);
        viewHolder.playButton.setVisibility(View.GONE);

        AppLogger.d(null, "rebinding view at position="  + position);

        DocumentData item = items.get(position);

        //---------------------------------------------------------------
        // add initial comments if any
        FieldPath commentsFieldPath = FieldPath.fromDotSeparatedPath("initial_comments");
        Objects.requireNonNull(ServerTimestampBehavior.DEFAULT, "Provided serverTimestampBehavior value must not be null.");
        Document document = item.doc;
        Value commentsValue;
        Object commentsObject;
        // Comments are read only when the document exists and holds the field. Otherwise the list
        // is null and the layout stays hidden.
        if (document != null && (commentsValue = document.value.get(commentsFieldPath.internalPath)) != null) {
            commentsObject = commentsValue.value;
        } else {
            commentsObject = null;
        }
        List<String> comments = (List<String>) commentsObject;
        // An empty list still shows the layout but adds no rows.
        if (comments != null) {
            viewHolder.likeLayout.setVisibility(View.VISIBLE);

            // add each comment to the comments layout
            Context context = viewHolder.itemView.getContext();

            // set layout params with 8dp margins
            int marginPixels = (int) (8 * context.getResources().getDisplayMetrics().density);


            for (int i = 0; i < comments.size(); ++ i) {
                TextView textView = new TextView(context);
                // Each entry is shown quoted with a "> " prefix.
                textView.setText("> " + comments.get(i));

                // create margin attributes
                LinearLayout.LayoutParams params =
                        new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);

                params.topMargin = marginPixels;
                params.bottomMargin = marginPixels;
                viewHolder.shareLayout.addView(textView, params);
            }
        }
        if (item.contains("voice_message_file")) {
            viewHolder.playButton.setVisibility(View.VISIBLE);
        }
        //---------------------------------------------------------------

        String category = "#" + item.getString("category").replaceAll("\\s+", "");
        viewHolder.title.setText(category);
        viewHolder.comment.setText(item.getString("content"));


        // The author gets a delete button. Everyone else sees the report count instead.
        if (item.getString("user").equals(currentUserId)) {
            viewHolder.deleteButton.setVisibility(View.VISIBLE);
            viewHolder.deleteButton.setOnClickListener(new ActionClickListener(2, this, item));
        } else {
            viewHolder.reportLabel.setVisibility(View.VISIBLE);
        }


        // check if post is authentic
        if (item.contains("isAuthentic")) {
            viewHolder.authenticBadge.setVisibility(View.VISIBLE);
            viewHolder.reportLabel.setVisibility(View.GONE);

            // set the highlight
            viewHolder.card.setStrokeColor(activity.getColor(R.color.feed_card_stroke_authentic));
        }

        // The label follows membership of item.g() in likedPostIds.
        viewHolder.likeButton.setText(likedPostIds.contains(item.getId())? "Unlike" : "Like");
        //---------------------------------------------------------------
        // show the number of likes
        if (item.contains("likeCount")) {
            long likeCount = item.getLong("likeCount");
            AppLogger.d(null, "... like count=" + likeCount);
            // The text is set even for zero but stays hidden, so "0 likes" is never shown. A count
            // of one reads "1 like".
            if (likeCount > 0) {
                viewHolder.likeCount.setVisibility(View.VISIBLE);
            }

            viewHolder.likeCount.setText(
                             "" + likeCount + (likeCount == 1? " like" : " likes"));
        }
        // Relative to the clock at bind time. The text is not refreshed until the row is rebound.
        viewHolder.date.setText(
                           CredentialUtils.formatRelativeTime(System.currentTimeMillis(),
                           CredentialUtils.toMillis(item.getTimestamp("timestamp"))));

        // let's make the views 'linkable' to make links clickable by the user
        Linkify.addLinks(viewHolder.comment, Linkify.ALL);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new PostViewHolder(this,
                LayoutInflater.from(viewGroup.getContext())
                        .inflate(layoutId, viewGroup, false));
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
       // No cleanup is done on recycle. Resetting happens in onBindViewHolder.
       PostViewHolder viewHolder = (PostViewHolder) holder;
    }
}
