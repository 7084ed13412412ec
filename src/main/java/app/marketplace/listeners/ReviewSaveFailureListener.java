/*
 * Restores the review dialog after a failed review save. It shows an error message, hides the
 * progress indicator and re-enables the review input, the rating bar and both buttons. Both modes
 * do the same; ReviewSubmitClickListener passes 0 for a failed new review and 1 for a failed edit.
 */
package app.marketplace.listeners;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.belvotia.ussd.activity.marketplace.ItemDetailsActivity;

import app.log.UiMessages;

public final class ReviewSaveFailureListener implements OnFailureListener {
    public final ItemDetailsActivity activity;
    public final LinearProgressIndicator progressIndicator;
    public final TextInputEditText reviewInput;
    /**
     * Re-enabled with the input, so the rating can be changed before retrying.
     */
    public final AppCompatRatingBar ratingBar;
    public final Button primaryButton;
    public final Button secondaryButton;
    /**
     * Separates a failed add (0) from a failed update (1) without changing the steps.
     */
    public final int mode;

    public ReviewSaveFailureListener(ItemDetailsActivity activity,
            LinearProgressIndicator progressIndicator, TextInputEditText reviewInput,
            AppCompatRatingBar ratingBar, Button primaryButton, Button secondaryButton, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.progressIndicator = progressIndicator;
        this.reviewInput = reviewInput;
        this.ratingBar = ratingBar;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    public final void onFailure(Exception exc) {
        switch (mode) {
            case 1:{
                UiMessages.showMessage(
                        activity.getApplicationContext(), "Oops! an error occurred. Pls try again");
                // The rating bar, review input and both buttons were disabled before the save,
                // and all are re-enabled here.
                progressIndicator.setVisibility(View.GONE);
                reviewInput.setEnabled(true);
                ratingBar.setEnabled(true);
                primaryButton.setEnabled(true);
                secondaryButton.setEnabled(true);
                return;
            }
            default: {
                // Runs the same restore as mode 1, so the user can change the review and submit
                // again.
                UiMessages.showMessage(
                        activity.getApplicationContext(), "Oops! an error occurred. Pls try again");
                progressIndicator.setVisibility(View.GONE);
                reviewInput.setEnabled(true);
                ratingBar.setEnabled(true);
                primaryButton.setEnabled(true);
                secondaryButton.setEnabled(true);
            }
        }
    }
}
