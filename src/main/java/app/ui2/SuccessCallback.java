/*
 * Handles a successful task in two places, with kind fixing the host types. Kind 0 follows a
 * module update: it hides the progress indicator, saves the time of the update, closes the dialog
 * and restarts the activity. Any other kind follows a posted review: it adds the chosen star
 * rating to the gig's totals, closes the dialog and reloads the gig.
 */
package app.ui2;

import androidx.appcompat.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.belvotia.ussd.activity.MainActivity;
import com.belvotia.ussd.activity.marketplace.ItemDetailsActivity;

import java.util.Calendar;

import app.log.AppLogger;
import app.log.UiMessages;

public final class SuccessCallback implements OnSuccessListener {
    /**
     * kind 0 expects a MainActivity and a LinearProgressIndicator. Any other value expects an
     * ItemDetailsActivity, an AppCompatRatingBar in the progressBar slot, and a DocumentReference result.
     */
    public final int kind;
    public final androidx.appcompat.app.AppCompatActivity activity;
    public final ProgressBar progressBar;
    public final AlertDialog dialog;

    public SuccessCallback(androidx.appcompat.app.AppCompatActivity activity, ProgressBar progressBar, AlertDialog dialog, int kind){
        this.kind=kind;
        this.activity =activity;
        this.progressBar=progressBar;
        this.dialog=dialog;
    }
    @Override
    public void onSuccess(Object result) {
        switch (kind){
            case 0:
                // The Boolean result is cast but not read; a result of another type would throw
                // ClassCastException.
                Boolean aBoolean= (Boolean) result;
                LinearProgressIndicator updateDialog = (LinearProgressIndicator) progressBar;
                updateDialog.setVisibility(View.GONE);

                AppLogger.d(MainActivity.class, "remote config fetch completed: SUCCESS");
                MainActivity mainActivity = (MainActivity) activity;

                long nowInMillis = Calendar.getInstance().getTimeInMillis();
                SharedPreferences.Editor editor = mainActivity.getApplicationContext()
                        .getSharedPreferences("MPrefs", 0).edit();
                // LAST_ONLINE_DATE holds the wall-clock time in milliseconds since the epoch;
                // commit() writes it synchronously, so it is stored before the activity restarts
                // below.
                editor.putLong("LAST_ONLINE_DATE", nowInMillis);
                editor.commit();

                dialog.dismiss();
                UiMessages.show(mainActivity.getApplicationContext(), "Modules updated! Restart app.");

                // Calling finish, then startActivity with the same intent, then
                // overridePendingTransition(0, 0) recreates the screen with no transition
                // animation.
                mainActivity.finish();
                mainActivity.startActivity(mainActivity.getIntent());
                mainActivity.overridePendingTransition(0, 0);
                break;
            default:
                DocumentReference documentReference = (DocumentReference) result;
                ItemDetailsActivity itemDetailsActivity = (ItemDetailsActivity) activity;

                final String documentId = itemDetailsActivity.snapshot.getId();

                // Here the progressBar field holds the rating bar; its float rating, for example
                // 4.5 stars, is widened to double.
                double rating = ((AppCompatRatingBar) progressBar).getRating();

                FieldValue.NumericIncrementFieldValue ratingsCountIncrement =new FieldValue.NumericIncrementFieldValue(1L);

                FieldValue.NumericIncrementFieldValue ratingsValueIncrement =new FieldValue.NumericIncrementFieldValue(rating);

                // Both increments are applied in one update: ratings_count grows by 1 and
                // ratings_value by the rating, so 4.5 stars turns totals of 2 and 9.0 into 3 and
                // 13.5.
                itemDetailsActivity.firestore
                        .collection("marketplace_gigs")
                        .document(documentId)
                        .update(ratingsCountIncrement,"ratings_count","ratings_value",ratingsValueIncrement)
                        .addOnSuccessListener(new SuccessListener(2))
                        .addOnFailureListener(new LoggingFailureListener(4));

                dialog.dismiss();
                UiMessages.show(itemDetailsActivity.getApplicationContext(), "Your review has been submitted. Thanks for contributing to a safe agent community");

                // The dialog, the toast and loadGig all run right after the update is started,
                // without waiting for it to finish.
                itemDetailsActivity.loadGig(documentId);
                break;
        }

    }
}
