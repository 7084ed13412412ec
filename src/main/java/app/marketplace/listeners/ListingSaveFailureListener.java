/*
 * Restores the listing form after a failed save. It shows an error message, hides the progress
 * indicator and re-enables the four text inputs and both buttons that ListingSubmitClickListener
 * locked. Both modes run the same steps; ListingSubmitClickListener passes 1 for a failed add and
 * 0 for a failed update.
 */
package app.marketplace.listeners;

import android.view.View;
import android.widget.Button;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.belvotia.ussd.activity.marketplace.MarketPlaceActivity;

import app.log.UiMessages;

public final class ListingSaveFailureListener implements OnFailureListener {
    /**
     * Tells a failed create (1) from a failed edit (0), but does not change what is done.
     */
    public final int mode;
    public final MarketPlaceActivity activity;
    public final LinearProgressIndicator progressIndicator;
    public final TextInputEditText nameInput;
    public final TextInputEditText descriptionInput;
    public final TextInputEditText priceInput;
    public final TextInputEditText contactInput;
    /**
     * The submit and cancel buttons, in the order ListingSubmitClickListener passes them.
     */
    public final Button firstButton;
    public final Button secondButton;

    /**
     * The inputs follow the order name, description, price, contact, which matches the arguments
     * ListingSubmitClickListener passes.
     */
    public ListingSaveFailureListener(MarketPlaceActivity activity,
            LinearProgressIndicator progressIndicator, TextInputEditText nameInput,
            TextInputEditText descriptionInput, TextInputEditText priceInput,
            TextInputEditText contactInput, Button firstButton, Button secondButton, int mode) {
        this.mode=mode;
        this.activity = activity;
        this.progressIndicator = progressIndicator;
        this.nameInput = nameInput;
        this.descriptionInput = descriptionInput;
        this.priceInput = priceInput;
        this.contactInput = contactInput;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @Override
    public final void onFailure(Exception exc) {
        switch (mode) {
            case 1: {
                UiMessages.showMessage(
                        activity.getApplicationContext(), "Oops! an error occurred. Please try again");
                // Every control disabled in ListingSubmitClickListener is re-enabled here, so a
                // control added to that lock must be added here too.
                progressIndicator.setVisibility(View.GONE);
                nameInput.setEnabled(true);
                descriptionInput.setEnabled(true);
                priceInput.setEnabled(true);
                contactInput.setEnabled(true);
                firstButton.setEnabled(true);
                secondButton.setEnabled(true);
                return;
            }
            default: {
                // Runs the same message and restore steps as mode 1, so the user can correct the
                // form and submit again.
                UiMessages.showMessage(
                        activity.getApplicationContext(), "Oops! an error occurred. Please try again");
                progressIndicator.setVisibility(View.GONE);
                nameInput.setEnabled(true);
                descriptionInput.setEnabled(true);
                priceInput.setEnabled(true);
                contactInput.setEnabled(true);
                firstButton.setEnabled(true);
                secondButton.setEnabled(true);
            }
        }
    }
}
