package app.ui2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belvotia.ussd.activity.FeedActivity;
import com.belvotia.ussd.activity.MainActivity;
import com.belvotia.ussd.activity.customUSSD.CustomUSSDActivity;
import com.google.firebase.firestore.DocumentData;

import app.ui.adapter.FeedAdapter;

/**
 * Click listener shared by several screens; {@link #kind} selects the action.
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * kind 0 expects a MainActivity host and an AlertDialog payload. kind 1 expects a FirebaseInAppMessagingDisplay and an Activity.
     * Any other value expects a FeedAdapter and a DocumentData.
     */
    public final int kind;
    public final Object host;
    public final Object payload;

    public ActionClickListener(int kind, Object host, Object payload){
        this.kind=kind;
        this.host=host;
        this.payload=payload;
    }

    @Override
    public void onClick(View view) {
        switch (kind){
            case 0:
                ((androidx.appcompat.app.AlertDialog) payload).dismiss();
                MainActivity mainActivity = (MainActivity) host;
                mainActivity.startActivity(new Intent(mainActivity, CustomUSSDActivity.class));
                break;
            case 1:
                fiamdisplay.FirebaseInAppMessagingDisplay display = ((fiamdisplay.FirebaseInAppMessagingDisplay) host);
                fiam.FirebaseInAppMessagingDisplayCallbacks callbacks = display.callbacks;
                // CLICK is reported only when a callback is registered. inAppMessage and callbacks
                // are cleared after dismissFiam() so a later click cannot report again.
                if (callbacks != null) {
                    callbacks.messageDismissed(fiam.InAppMessagingDismissType.CLICK);
                }
                fiamdisplay.Logging.logd("Dismissing fiam");
                display.dismissFiam((Activity) payload);
                display.inAppMessage = null;
                display.callbacks = null;
                break;
            default:
                // The id is read at click time, so the Yes handler acts on this item.
                String documentId = ((DocumentData) payload).getId();
                FeedAdapter feedAdapter = (FeedAdapter) host;
                FeedActivity feedActivity = feedAdapter.activity;

                base.DialogBuilder dialogBuilder = new base.DialogBuilder(feedActivity);
                base.AlertParams alert = dialogBuilder.params;
                alert.title = "Are you sure you want to delete this post?";

                dialogBuilder.setPositiveButton("Yes", new ClickHandler(2, feedAdapter, documentId));
                dialogBuilder.setNegativeButton("Cancel", new DialogButtonListener(17));
                dialogBuilder
                        .create()
                        .show();
                break;
        }
    }
}
