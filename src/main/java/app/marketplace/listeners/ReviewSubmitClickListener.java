/*
 * Submits the review dialog for a listing. It refuses a zero rating or an empty review, then locks
 * the dialog and shows progress. A new review, or an edit with no item, is added to
 * marketplace_gig_reviews and linked to the loaded listing, its owner and the current user. An
 * edit updates the text and rating of the existing review. Success goes to SuccessCallback for an
 * add or ReviewSavedSuccessListener for an edit, and failure goes to ReviewSaveFailureListener,
 * which unlocks the dialog.
 */
package app.marketplace.listeners;

import androidx.appcompat.app.AlertDialog;
import app.ui2.SuccessCallback;
import app.log.UiMessages;

import app.session.UserSession;
import app.time.DateRequest;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.firestore.DocumentData;
import com.belvotia.ussd.activity.marketplace.ItemDetailsActivity;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class ReviewSubmitClickListener implements View.OnClickListener {
    public final ItemDetailsActivity activity;
    public final AppCompatRatingBar ratingBar;
    public final TextInputEditText reviewInput;
    public final LinearProgressIndicator progressIndicator;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final boolean editing;
    public final DocumentData item;
    public final AlertDialog dialog;

    public ReviewSubmitClickListener(ItemDetailsActivity activity, AppCompatRatingBar ratingBar,
            TextInputEditText reviewInput, LinearProgressIndicator progressIndicator,
            Button primaryButton, Button secondaryButton, boolean editing,
            DocumentData item, AlertDialog dialog) {
        this.activity = activity;
        this.ratingBar = ratingBar;
        this.reviewInput = reviewInput;
        this.progressIndicator = progressIndicator;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.editing = editing;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // A rating of exactly 0.0 is refused; any value above it passes.
        if (ratingBar.getRating() == 0.0f) {
            UiMessages.showMessage(
                    activity.getApplicationContext(), "Please add a rating");
            return;
        }
        // The review is not trimmed, so text made only of spaces passes this check.
        if (reviewInput.getText().toString().isEmpty() || reviewInput.getText().equals(null)) {
            UiMessages.showMessage(
                    activity.getApplicationContext(), "Please add a review");
            return;
        }
        // Locking happens only after both checks pass, so a refused submit leaves the dialog
        // editable.
        progressIndicator.setVisibility(View.VISIBLE);
        reviewInput.setEnabled(false);
        ratingBar.setEnabled(false);
        primaryButton.setEnabled(false);
        secondaryButton.setEnabled(false);
        if (!editing || item == null) {
            Map<String, Object> data = new HashMap<>();
            // item_id ties the review to the listing held in activity.snapshot, which
            // ItemLoadCompleteListener sets; the review query there names the same field.
            data.put("item_id", activity.snapshot.getId());
            data.put("user", UserSession.getCurrentUserId());
            // provider copies the listing's user field, so the review records the listing's owner.
            data.put("provider", activity.snapshot.getString("user"));
            data.put("review", reviewInput.getText().toString());
            // The rating is stored as the float from the bar, such as 4.5.
            data.put("rating", ratingBar.getRating());
            data.put("timestamp", new DateRequest(new Date()));
            // The add reports to SuccessCallback mode 1 and to ReviewSaveFailureListener mode 0.
            activity.firestore.collection("marketplace_gig_reviews")
                    .add(data)
                    .addOnSuccessListener(
                            new SuccessCallback(
                                    activity, ratingBar, dialog, 1))
                    .addOnFailureListener(
                            new ReviewSaveFailureListener(activity, progressIndicator,
                                    reviewInput, ratingBar, primaryButton, secondaryButton, 0));
            return;
        }
        // An edit rewrites only review and rating and keeps item_id, user, provider and timestamp.
        // Success uses ReviewSavedSuccessListener mode 0 and failure uses
        // ReviewSaveFailureListener mode 1.
        activity.firestore.collection("marketplace_gig_reviews").document(item.getId())
                .update(reviewInput.getText().toString(), "review", "rating",
                        ratingBar.getRating())
                .addOnSuccessListener(
                        new ReviewSavedSuccessListener(activity, dialog, 0))
                .addOnFailureListener(
                        new ReviewSaveFailureListener(activity, progressIndicator,
                                reviewInput, ratingBar, primaryButton, secondaryButton, 1));
    }
}
