/*
 * Receives completed Firebase tasks for the listing details screen and picks its handling by mode.
 * Mode 0 gets the short-link task from ItemDetailsActionClickListener and starts a plain-text send
 * intent with the share message. Any other mode gets a listing document read. It stores the
 * document as activity.snapshot, resets the review list and queries the listing's reviews, sends a
 * view-count increment, and fills the detail views from the document. Failures and missing
 * documents are only logged.
 */
package app.marketplace.listeners;

import app.ui2.SuccessListener;
import app.ui2.LoggingFailureListener;

import app.callbacks.TaskResultListener;

import app.payment.PaymentUtils;

import app.support.CredentialUtils;

import app.log.AppLogger;

import android.content.Intent;
import android.text.util.Linkify;
import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.internal.ShortDynamicLinkImpl;
import com.google.firebase.firestore.DocumentData;
import com.belvotia.ussd.activity.FeedActivity;
import com.belvotia.ussd.activity.marketplace.ItemDetailsActivity;

import com.google.firebase.firestore.FieldValue.NumericIncrementFieldValue;

public final class ItemLoadCompleteListener implements OnCompleteListener {

    public final ItemDetailsActivity activity;
    /**
     * In mode 0 this is the long dynamic link; in other modes it is the listing document id, used
     * for both the review query and the views_count update.
     */
    public final String text;
    public final int mode;

    public ItemLoadCompleteListener(ItemDetailsActivity activity, String text, int mode) {

        this.mode = mode;
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void onComplete(Task task) {
        switch (mode) {
            case 0:{
                // Falls back to the long link when no short link could be created.
                String shareText = "Hey, check this out this listing on ExampleApp marketplace: " + text;
                if (task.isSuccessful()) {

                    // On success the short link replaces the long one; the task result must be a
                    // ShortDynamicLinkImpl for the cast to hold.
                    shareText =
                            "Hey, check this out this listing on ExampleApp marketplace: " + (
                                    (ShortDynamicLinkImpl) task.getResult()).shortLink.toString();
                }
                activity.analytics.logEvent("marketplace_listing_share", null);
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, shareText);
                intent.setType("text/plain");
                // ACTION_SEND with type text/plain hands the message to an app that accepts
                // plain-text sends.
                activity.startActivity(intent);
                return;
            }
            default: {
                if (task.isSuccessful()) {
                    DocumentData documentData = (DocumentData) task.getResult();
                    if (documentData.exists()) {
                        AppLogger.logInfo(FeedActivity.class, "Item feed");

                        // Stored first, so later readers of activity.snapshot, such as sharing and
                        // contacting the seller, see this document.
                        activity.snapshot = documentData;
                        activity.progressIndicator.setVisibility(View.VISIBLE);
                        activity.swipeRefresh.setRefreshing(false);

                        // Both the activity list and the adapter list are cleared and the adapter
                        // is notified, so old reviews disappear before the new query result
                        // arrives.
                        activity.items.clear();
                        activity.adapter.items.clear();
                        activity.adapter.notifyDataSetChanged();
                        // The review query result is handled by TaskResultListener mode 3.
                        activity.firestore.collection("marketplace_gig_reviews")
                                .whereEqualTo(text, "item_id")
                                .orderBy(2, "timestamp")
                                .get()
                                .addOnCompleteListener(
                                        new TaskResultListener(
                                                activity, 3));


                        // Each successful load sends a views_count increment of 1; its result
                        // only reaches SuccessListener(1) and LoggingFailureListener(3).
                        activity.firestore.collection("marketplace_gigs").document(text)
                                .update(new NumericIncrementFieldValue(1L), "views_count")
                                .addOnSuccessListener(new SuccessListener(1))
                                .addOnFailureListener(new LoggingFailureListener(3));
                        activity.sellerView.setText("Provider: "+documentData.getString("user"));
                        activity.dateView.setText("Date: "+PaymentUtils.dateFormat.format(CredentialUtils.toMillis(documentData.getTimestamp("timestamp"))));
                        activity.descriptionView.setText(documentData.getString("description"));
                        Linkify.addLinks(activity.descriptionView,Linkify.ALL);
                        // The price is printed with Double.toString, so 12.5 gives "Price: 12.5".
                        activity.priceView.setText("Price: "+documentData.getDouble("price").toString());
                        activity.titleView.setText(documentData.getString("name"));
                        // categoryView shows ratings_count and statusView shows views_count as
                        // whole numbers. The views figure comes from this read, so it does not
                        // include the increment sent above.
                        activity.categoryView.setText(String.valueOf(documentData.getDouble("ratings_count").intValue()));
                        activity.statusView.setText(String.valueOf(documentData.getDouble("views_count").intValue()));
                        // The average rating is ratings_value over ratings_count: 14 over 4 gives
                        // 3.5 and shows "3.5/5". A count of 0 gives 0.0, which avoids dividing by
                        // zero.
                        double rating = documentData.getDouble("ratings_count").doubleValue() > 0.0 ?  documentData.getDouble("ratings_value").doubleValue()/documentData
                                .getDouble("ratings_count").doubleValue() : 0.0;
                        activity.contactView.setText(String.format("%.1f",rating)+"/5");

                        // The contact button is hidden when the listing's user field equals the
                        // current user id.
                        if(documentData.getString("user").equals(activity.currentUserId))
                            activity.contactButton.setVisibility(View.GONE);
                    } else {
                        AppLogger.logInfo(FeedActivity.class, "Could not find feed");
                    }

                } else {
                    // String.valueOf turns a null exception into the text "null" rather than
                    // throwing.
                    String message = String.valueOf(task.getException());

                    AppLogger.logError(FeedActivity.class,  "Error: " + message);
                }
            }
        }
    }
}
