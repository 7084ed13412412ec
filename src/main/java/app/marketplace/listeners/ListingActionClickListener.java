/*
 * Handles two kinds of clicks, chosen by the constructor used. The MarketPlaceActivity constructor
 * takes a caller mode: 0, 1 and 2 each ask the activity for a boost payment on the listing, with
 * the amounts 200, 500 and 1000, and pass its three buttons, the progress indicator and the
 * dialog. The ItemDetailsActivity constructor always sets mode 3. Mode 3 checks the reply text,
 * locks the controls and writes the reply to the review's provider_reply field. The outcome goes
 * to ReviewSavedSuccessListener or FailureHandler.
 */
package app.marketplace.listeners;

import androidx.appcompat.app.AlertDialog;
import app.ui2.FailureHandler;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.firestore.DocumentData;
import com.belvotia.ussd.activity.marketplace.ItemDetailsActivity;
import com.belvotia.ussd.activity.marketplace.MarketPlaceActivity;

import app.log.UiMessages;

public final class ListingActionClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Held as AppCompatActivity and cast per mode: modes 0 to 2 need a MarketPlaceActivity and
     * mode 3 needs an ItemDetailsActivity.
     */
    public final androidx.appcompat.app.AppCompatActivity activity;
    public final Button firstButton;
    public final Button secondButton;
    /**
     * Holds a Button from the first constructor and a TextInputEditText from the second, so the
     * casts in onClick depend on the mode matching the constructor used.
     */
    public final TextView replyInput;
    /**
     * A listing in modes 0 to 2; in mode 3 a review document, whose id selects the review being
     * answered.
     */
    public final DocumentData item;
    public final LinearProgressIndicator progressIndicator;
    public final AlertDialog dialog;

    public ListingActionClickListener(MarketPlaceActivity activity,
            Button firstButton, Button secondButton, Button thirdButton,
            DocumentData item, LinearProgressIndicator progressIndicator,
            AlertDialog dialog, int mode) {
        this.mode=mode;
        this.activity = activity;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.replyInput = thirdButton;
        this.item = item;
        this.progressIndicator = progressIndicator;
        this.dialog = dialog;
    }

    public ListingActionClickListener(ItemDetailsActivity activity,
            TextInputEditText replyInput, LinearProgressIndicator progressIndicator,
            Button firstButton, Button secondButton, DocumentData item,
            AlertDialog dialog) {
        // Fixed to 3, which falls through to the default reply branch.
        this.mode=3;
        this.activity = activity;
        this.replyInput = replyInput;
        this.progressIndicator = progressIndicator;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode){
            case 0: {
                // Cases 0 to 2 differ only in the amount passed with the listing id.
                View[] views = {firstButton, secondButton, (Button) replyInput};

                ((MarketPlaceActivity) activity)
                        .requestBoostPayment(
                                item.getId(), 200, views,
                                progressIndicator, dialog);
                return;
            }
            case 1:{
                View[] views = {firstButton, secondButton, (Button) replyInput};

                ((MarketPlaceActivity) activity)
                        .requestBoostPayment(
                                item.getId(),500, views,
                                progressIndicator, dialog);
                return;
            }
            case 2:{
                View[] views = {firstButton, secondButton, (Button) replyInput};

                ((MarketPlaceActivity) activity)
                        .requestBoostPayment(
                                item.getId(), 1000, views,
                                progressIndicator, dialog);
                return;
            }
            default:{
                TextInputEditText replyText = (TextInputEditText) replyInput;
                // The reply is trimmed only for this check, so a reply of spaces alone is refused
                // while the saved text keeps its own spaces.
                if (replyText.getText().toString().trim().isEmpty()) {
                    UiMessages.showMessage(
                            ((ItemDetailsActivity) activity).getApplicationContext(),
                            "Please add a reply");
                    return;
                }

                // The indicator and the reply controls are locked before the write, and
                // FailureHandler receives the same controls.
                progressIndicator.setVisibility(View.VISIBLE);
                replyText.setEnabled(false);
                firstButton.setEnabled(false);
                secondButton.setEnabled(false);

                ((ItemDetailsActivity) activity).firestore.collection("marketplace_gig_reviews")
                        .document(item.getId())
                        .update(replyText.getText().toString(), "provider_reply")
                        .addOnSuccessListener(
                                new ReviewSavedSuccessListener((ItemDetailsActivity) activity, dialog, 1))
                        .addOnFailureListener(new FailureHandler(
                                (ItemDetailsActivity) activity,
                                progressIndicator, replyText, firstButton,
                                secondButton));
            }
        }

    }
}
