/*
 * Shows one marketplace listing with its reviews and lets the user write reviews and replies.
 * onCreate binds the detail views and action buttons and sets up a RecyclerAdapter over the shared
 * items list, using the current user id from UserSession. When the intent carries a "gigID" other
 * than "00000", it loads that document from "marketplace_gigs" through ItemLoadCompleteListener.
 * The review and reply dialogs each inflate their own layout, prefill it when editing, and hand
 * their widgets, data and dialog to a submit listener.
 */
package com.belvotia.ussd.activity.marketplace;

import app.ui.ClickHandler;

import app.ui2.RecyclerAdapter;

import app.marketplace.listeners.DialogDismissClickListener;
import app.marketplace.listeners.ItemDetailsActionClickListener;
import app.marketplace.listeners.ItemDetailsViewClickListener;
import app.marketplace.listeners.ItemLoadCompleteListener;
import app.marketplace.listeners.ListingActionClickListener;
import app.marketplace.listeners.ReviewSubmitClickListener;

import app.ui.adapter.MarketItemListener;

import callbacks.GigRefreshListener;

import base.DialogBuilder;

import app.session.UserSession;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.FirebaseFirestore;
import com.belvotia.ussd.R;

import base.AlertParams;
import androidx.appcompat.app.AlertDialog;
import base.ActivityHost;

import java.util.ArrayList;

import com.google.firebase.firestore.DocumentData;

public class ItemDetailsActivity extends ActivityHost implements MarketItemListener {
    public static final int INITIAL_STATE = 0;

    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    public TextView titleView, priceView, descriptionView, sellerView, dateView, categoryView, statusView, contactView;
    public Button viewButton, firstActionButton, secondActionButton, contactButton;

    /**
     * Reset to null in onCreate before any load is requested.
     */
    public DocumentData snapshot;
    public LinearProgressIndicator progressIndicator;

    public final ArrayList<Object> items = new ArrayList<>();
    public FirebaseFirestore firestore;
    public FirebaseAnalytics analytics;
    public RecyclerAdapter adapter;

    /**
     * Empty until onCreate copies the user id from UserSession.
     */
    public String currentUserId = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_details);

        swipeRefresh = findViewById(R.id.swipe_refresh);

        titleView = findViewById(R.id.title);
        priceView = findViewById(R.id.price);
        sellerView = findViewById(R.id.seller);
        dateView = findViewById(R.id.posted_date);
        categoryView = findViewById(R.id.category);
        statusView = findViewById(R.id.status);
        descriptionView = findViewById(R.id.description);
        contactView = findViewById(R.id.contact);

        firstActionButton = findViewById(R.id.promote_or_edit_listing);
        viewButton = findViewById(R.id.view_media_library);
        secondActionButton = findViewById(R.id.archive_or_done);
        contactButton = findViewById(R.id.reachout_listing);

        progressIndicator = findViewById(R.id.progress_bar);
        // Made visible before the listing load is started.
        progressIndicator.setVisibility(View.VISIBLE);

        recyclerView = findViewById(R.id.reviews_list);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        RecyclerAdapter reviewAdapter = new RecyclerAdapter();
        reviewAdapter.currentUser = "";
        // The adapter shares this items list, so rows added to it appear after the adapter is
        // notified.
        reviewAdapter.items = items;
        reviewAdapter.currentUser = UserSession.getUserId();
        adapter = reviewAdapter;
        reviewAdapter.context = this;
        recyclerView.setAdapter(reviewAdapter);

        snapshot = null;
        currentUserId = UserSession.getUserId();

        firestore = FirebaseFirestore.getInstance();
        analytics = FirebaseAnalytics.getInstance(this);

        Bundle extras = getIntent().getExtras();
        // The containsKey check runs first, so getString is called only for a key that is present.
        // The id "00000" skips the load entirely.
        if (extras != null && extras.containsKey("gigID") && !extras.getString("gigID").equals("00000")) {
            loadGig(extras.getString("gigID"));
        }

        swipeRefresh.setOnRefreshListener(new GigRefreshListener(this, 7));
        contactButton.setOnClickListener(new ClickHandler(this, 6));
        viewButton.setOnClickListener(new ItemDetailsViewClickListener());

        // Both action buttons use the same listener class, and the index 0 or 1 is the only
        // difference between them.
        firstActionButton.setOnClickListener(new ItemDetailsActionClickListener(this, 0));
        secondActionButton.setOnClickListener(new ItemDetailsActionClickListener(this, 1));
    }

    /**
     * Fetches a single document by id from "marketplace_gigs". ItemLoadCompleteListener receives
     * the task result together with the same id.
     */
    public final void loadGig(String gigId) {
        firestore.collection("marketplace_gigs").document(gigId).get(1)
            .addOnCompleteListener(new ItemLoadCompleteListener(this, gigId, 1));
    }

    /**
     * Builds a review dialog that cannot be cancelled. It is prefilled only when isEdit is true
     * and reviewData is non-null; otherwise the rating bar and text start empty.
     */
    public final void showReviewDialog(boolean isEdit, DocumentData reviewData) {
        DialogBuilder builder = new DialogBuilder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_review, null);

        LinearProgressIndicator dialogProgress = view.findViewById(R.id.progress_bar);
        AppCompatRatingBar ratingBar = view.findViewById(R.id.dialog_rating_bar);
        TextInputEditText reviewField = view.findViewById(R.id.dialog_review);
        Button cancelButton = view.findViewById(R.id.cancel_rating);
        Button submitButton = view.findViewById(R.id.submit_rating);

        if (isEdit && reviewData != null) {
            // The stored rating is a double, narrowed to the float the rating bar takes; for
            // example, 4.5 becomes 4.5f.
            ratingBar.setRating(reviewData.getDouble("rating").floatValue());
            reviewField.setText(reviewData.getString("review"));
        }

        AlertParams params = builder.params;
        params.view = view;
        params.cancelable = false;
        // The dialog is created before the listeners are attached, because both listeners take the
        // dialog instance. show runs last.
        AlertDialog dialog = builder.create();

        cancelButton.setOnClickListener(new DialogDismissClickListener(dialog, 0));
        submitButton.setOnClickListener(new ReviewSubmitClickListener(this, ratingBar, reviewField, dialogProgress, cancelButton, submitButton, isEdit, reviewData, dialog));

        dialog.show();
    }

    /**
     * Uses the same pattern as showReviewDialog, but with only a text field, prefilled from
     * "provider_reply" when editing. The submit button is handled by ListingActionClickListener.
     */
    public final void showReplyDialog(boolean isEdit, DocumentData replyData) {
        DialogBuilder builder = new DialogBuilder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_reply, null);

        LinearProgressIndicator dialogProgress = view.findViewById(R.id.progress_bar);
        TextInputEditText replyField = view.findViewById(R.id.dialog_reply);
        Button cancelButton = view.findViewById(R.id.cancel_reply);
        Button submitButton = view.findViewById(R.id.submit_reply);

        if (isEdit && replyData != null) {
            replyField.setText(replyData.getString("provider_reply"));
        }

        AlertParams params = builder.params;
        params.view = view;
        params.cancelable = false;
        AlertDialog dialog = builder.create();

        cancelButton.setOnClickListener(new DialogDismissClickListener(dialog, 1));
        submitButton.setOnClickListener(new ListingActionClickListener(this, replyField, dialogProgress, cancelButton, submitButton, replyData, dialog));

        dialog.show();
    }

}
