/*
 * Submits the listing form in its dialog. It reads the four inputs and refuses blank fields, a
 * contact whose trimmed length is not 10, or a price that does not parse; only then does it lock
 * the form and show progress. A new listing, or an edit with no item, is added to marketplace_gigs
 * with zeroed counters and PENDING status. An edit updates name, price, description and contact on
 * the existing document. Both writes report to ListingSavedSuccessListener and
 * ListingSaveFailureListener, mode 1 for the add and 0 for the update.
 */
package app.marketplace.listeners;

import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.firestore.DocumentData;
import com.belvotia.ussd.activity.marketplace.MarketPlaceActivity;

import app.session.UserSession;

import app.log.UiMessages;
import app.time.DateRequest;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class ListingSubmitClickListener implements View.OnClickListener {
    public final MarketPlaceActivity activity;
    public final TextInputEditText nameInput;
    public final TextInputEditText descriptionInput;
    public final TextInputEditText contactInput;
    public final TextInputEditText priceInput;
    public final LinearProgressIndicator progressIndicator;
    public final Button submitButton;
    public final Button cancelButton;
    /**
     * True when editing an existing listing; it only takes effect when item is also non-null.
     */
    public final boolean editing;
    public final DocumentData item;
    public final AlertDialog dialog;

    public ListingSubmitClickListener(MarketPlaceActivity activity,
                                      TextInputEditText nameInput, TextInputEditText descriptionInput,
                                      TextInputEditText contactInput, TextInputEditText priceInput,
                                      LinearProgressIndicator progressIndicator, Button submitButton,
                                      Button cancelButton, boolean editing, DocumentData item,
                                      AlertDialog dialog) {
        this.activity = activity;
        this.nameInput = nameInput;
        this.descriptionInput = descriptionInput;
        this.contactInput = contactInput;
        this.priceInput = priceInput;
        this.progressIndicator = progressIndicator;
        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
        this.editing = editing;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The raw text is read here; the blank checks use trimmed copies, but the stored values
        // are the untrimmed strings.
        String name = nameInput.getText().toString();
        String description = descriptionInput.getText().toString();
        String contact = contactInput.getText().toString();
        String price = priceInput.getText().toString();
        // The contact must be a 10-digit phone number.
        if (name.trim().isEmpty() || description.trim().isEmpty() || contact.trim().isEmpty() || contact.trim().length() !=10 ||  price.trim()
                .isEmpty()) {
            UiMessages.showMessage(
                    activity.getApplicationContext(), "Please complete the form to submit the listing");
            return;
        }
        // A price that is no number, such as "." or letters, is refused before the form is locked.
        double priceValue;
        try {
            // Double.parseDouble also takes forms such as "1e3", stored as 1000.0, and ignores
            // spaces around the number.
            priceValue = Double.parseDouble(price);
        } catch (NumberFormatException e) {
            UiMessages.showMessage(activity.getApplicationContext(), "Please enter a valid price");
            return;
        }
        // Locking comes after both checks, so a refused form stays editable without the failure
        // listener.
        progressIndicator.setVisibility(View.VISIBLE);
        nameInput.setEnabled(false);
        descriptionInput.setEnabled(false);
        priceInput.setEnabled(false);
        contactInput.setEnabled(false);
        submitButton.setEnabled(false);
        cancelButton.setEnabled(false);

        // With editing set but item null, the form is saved as a new listing instead.
        if (!editing || item == null) {
            Map<String, Object> data = new HashMap<>();
            data.put("name", name);
            data.put("contact", contact);
            data.put("description", description);
            // The price is stored as the number parsed above, e.g. "12.50" as 12.5.
            data.put("price", priceValue);
            data.put("user", UserSession.getCurrentUserId());
            // New listings start as PENDING, which matches the "submitted for review" message
            // shown on success.
            data.put("status", "PENDING");
            // The counters start at 0; ItemLoadCompleteListener divides ratings_value by
            // ratings_count only when the count is above zero.
            data.put("remaining_boost_views_count",0);
            data.put("views_count",0);
            data.put("ratings_count",0);
            data.put("ratings_value",0);
            // The timestamp field holds the submit time wrapped in a DateRequest.
            data.put("timestamp", new DateRequest(new Date()));
            activity.firestore.collection("marketplace_gigs")
                    .add(data)
                    .addOnSuccessListener(
                            new ListingSavedSuccessListener(
                                    activity, dialog, 1))
                    .addOnFailureListener(
                            new ListingSaveFailureListener(
                                    activity, progressIndicator, nameInput, descriptionInput, priceInput,contactInput,submitButton, cancelButton,  1));
            return;
        }

        // The update leaves user, status, counters and timestamp untouched, so an edit does not
        // reset a listing's views or ratings. Its listeners use mode 0, matching update's Void
        // result.
        activity.firestore.collection("marketplace_gigs").document(item.getId())
                .update(name, "name", "price", priceValue,"description",description,"contact",contact)
                .addOnSuccessListener(
                        new ListingSavedSuccessListener(activity, dialog, 0))
                .addOnFailureListener(
                        new ListingSaveFailureListener(
                                activity, progressIndicator, nameInput, descriptionInput, priceInput,contactInput,submitButton, cancelButton,  0));
    }
}
