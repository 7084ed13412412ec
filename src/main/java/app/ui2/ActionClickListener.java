package app.ui2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belvotia.ussd.activity.FeedActivity;
import com.belvotia.ussd.activity.MainActivity;
import com.belvotia.ussd.activity.customUSSD.CustomUSSDActivity;

import app.ui.adapter.FeedAdapter;

/**
 * Click listener shared by several screens; {@link #kind} selects the action.
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * kind 0 expects a MainActivity host and an AlertDialog payload. kind 1 expects M4.c_2 and an Activity.
     * Any other value expects a FeedAdapter and a v4.i_2.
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
                M4.c_2 display = ((M4.c_2) host);
                K4.s_2 callbacks = display.m;
                // CLICK is reported only when a callback is registered. l and m are cleared after
                // c() so a later click cannot report again.
                if (callbacks != null) {
                    ((D4.G_2) callbacks).i(K4.q.CLICK);
                }
                O4.c_2.a("Dismissing fiam");
                display.c((Activity) payload);
                display.l = null;
                display.m = null;
                break;
            default:
                // The id is read at click time, so the Yes handler acts on this item.
                String documentId = ((v4.i_2) payload).g();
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
