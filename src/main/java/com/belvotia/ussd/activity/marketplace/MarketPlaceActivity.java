/*
 * Hosts the marketplace screen and the dialogs used to create, edit and boost listings. onCreate
 * inflates the layout and looks up four required views. It throws if any is missing; otherwise it
 * builds a binding, connects a MarketPagerAdapter to the tabs through the view pager and wires the
 * add button. showListingDialog and showBoostDialog inflate dialog layouts and give their widgets,
 * document data and dialog to listener objects. requestBoostPayment disables the given buttons,
 * shows progress and calls the "generateGigBoostPaymentLink" callable. It sends the result through
 * ResultContinuation to a TaskCompleteListener holding the same buttons, progress bar and dialog.
 */
package com.belvotia.ussd.activity.marketplace;

import base.DialogBuilder;

import app.ui.ClickHandler;

import app.ui2.TaskCompleteListener;

import app.marketplace.listeners.DialogDismissClickListener;
import app.marketplace.listeners.ListingActionClickListener;
import app.marketplace.listeners.ListingSubmitClickListener;

import app.tasks.ResultContinuation;

import binding.ActivityMarketplaceBinding;

import functions.FunctionsClient;

import app.marketplace.ui.MarketPagerAdapter;

import app.session.UserSession;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import app.support.ResourceUtils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.FirebaseFirestore;
import com.belvotia.ussd.R;

import base.AlertParams;
import androidx.appcompat.app.AlertDialog;
import base.ActivityHost;

import java.util.HashMap;

import com.google.firebase.firestore.DocumentData;

public class MarketPlaceActivity extends ActivityHost {
    public static final int INITIAL_STATE = 0;
    public ActivityMarketplaceBinding binding;
    public FirebaseFirestore firestore;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View inflatedView = getLayoutInflater().inflate(R.layout.activity_marketplace, null, false);

        // id always holds the id of the view being looked up. If a lookup returns null, the nested
        // ifs fall through with id unchanged, and the error below names that view. For example, a
        // missing tab_layout makes the message name tab_layout's resource.
        int id;
        id = R.id.add_item_fab;
        FloatingActionButton addItemButton = (FloatingActionButton) ResourceUtils.findChildViewById(inflatedView, id);
        if (addItemButton != null) {
            id = R.id.tab_layout;
            TabLayout tabLayout = (TabLayout) ResourceUtils.findChildViewById(inflatedView, id);
            if (tabLayout != null) {
                id = R.id.toolbar_title;
                TextView titleView = (TextView) ResourceUtils.findChildViewById(inflatedView, id);
                if (titleView != null) {
                    id = R.id.view_pager;
                    ViewPager viewPager = (ViewPager) ResourceUtils.findChildViewById(inflatedView, id);
                    if (viewPager != null) {
                        // The layout's root view must be a CoordinatorLayout, or this cast fails.
                        CoordinatorLayout layout = (CoordinatorLayout) inflatedView;
                        binding = new ActivityMarketplaceBinding(layout, addItemButton, tabLayout, viewPager);
                        setContentView(layout);

                        firestore = FirebaseFirestore.getInstance();
                        FirebaseAnalytics.getInstance(this);

                        MarketPagerAdapter pagerAdapter = new MarketPagerAdapter(getSupportFragmentManager(), 0);
                        ViewPager pager = binding.viewPager;
                        pager.setAdapter(pagerAdapter);
                        TabLayout tabs = binding.tabLayout;
                        // setupWithViewPager builds the tabs from the pager's adapter, so the
                        // adapter is set on the pager first.
                        tabs.setupWithViewPager(pager);

                        FloatingActionButton fab = binding.addItemButton;
                        fab.setOnClickListener(new ClickHandler(this, 7));

                        // Returning here skips the throw below, which is reached only when a
                        // lookup fails.
                        return;
                    }
                }
            }
        }

        // getResourceName turns the numeric id into its resource name for the error message.
        String missingId = inflatedView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The field ids do not match their content: new_topic holds the name, research_topic the price,
     * topic_assistant the description and primary_technology the contact.
     */
    public final void showListingDialog(boolean isEdit, DocumentData prefillData) {
        // Builds a listing dialog that cannot be cancelled and is titled "Create …" or "Edit …"
        // depending on isEdit. The fields are prefilled only when isEdit is true and prefillData
        // is non-null.
        DialogBuilder builder = new DialogBuilder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_add_item, null);

        LinearProgressIndicator dialogProgress = view.findViewById(R.id.progress_bar);
        TextInputEditText nameField = view.findViewById(R.id.new_topic);
        TextInputEditText priceField = view.findViewById(R.id.research_topic);
        TextInputEditText descriptionField = view.findViewById(R.id.topic_assistant);
        TextInputEditText contactField = view.findViewById(R.id.primary_technology);
        Button cancelButton = view.findViewById(R.id.cancel_listing);
        Button submitButton = view.findViewById(R.id.submit_listing);

        TextView titleView = view.findViewById(R.id.dialog_title);
        titleView.setText((isEdit ? "Edit" : "Create") + " Marketplace Listing");

        if (isEdit && prefillData != null) {
            nameField.setText(prefillData.getString("name"));
            // Price is stored as a double and shown through Double.toString, so a stored 25
            // appears as "25.0".
            priceField.setText(prefillData.getDouble("price").toString());
            descriptionField.setText(prefillData.getString("description"));
            contactField.setText(prefillData.getString("contact"));
        }

        AlertParams params = builder.params;
        params.view = view;
        params.cancelable = false;
        AlertDialog dialog = builder.create();

        cancelButton.setOnClickListener(new DialogDismissClickListener(dialog, 2));
        // The listener takes the fields in the order name, description, contact, price, which
        // differs from the order they are looked up above.
        submitButton.setOnClickListener(new ListingSubmitClickListener(this, nameField, descriptionField, contactField, priceField, dialogProgress, cancelButton, submitButton, isEdit, prefillData, dialog));

        dialog.show();
    }

    /**
     * Builds a boost dialog with three package buttons. Each button's listener gets the same three
     * buttons, data, progress bar and dialog.
     */
    public final void showBoostDialog(DocumentData dataSnapshot) {
        DialogBuilder builder = new DialogBuilder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_boost_ad, null);

        LinearProgressIndicator dialogProgress = view.findViewById(R.id.progress_bar);
        Button startTrialButton = view.findViewById(R.id.boost_trybtn);
        Button boostWeekButton = view.findViewById(R.id.boost_weekbtn);
        Button boostMonthButton = view.findViewById(R.id.boost_monthbtn);

        AlertParams params = builder.params;
        params.view = view;
        // Unlike the listing dialog, this one can be cancelled.
        params.cancelable = true;
        AlertDialog dialog = builder.create();

        // The last argument selects the boost package
        startTrialButton.setOnClickListener(new ListingActionClickListener(this, startTrialButton, boostWeekButton, boostMonthButton, dataSnapshot, dialogProgress, dialog, 0));
        boostWeekButton.setOnClickListener(new ListingActionClickListener(this, startTrialButton, boostWeekButton, boostMonthButton, dataSnapshot, dialogProgress, dialog, 1));
        boostMonthButton.setOnClickListener(new ListingActionClickListener(this, startTrialButton, boostWeekButton, boostMonthButton, dataSnapshot, dialogProgress, dialog, 2));

        dialog.show();
    }

    /**
     * The progress bar is shown and the buttons are disabled before the call, so a pending request
     * cannot be started a second time by another tap. The completion listener gets the same
     * buttons and progress bar.
     */
    public final void requestBoostPayment(String gigId, int tier, View[] actionButtons, LinearProgressIndicator dialogProgress, AlertDialog dialog) {
        dialogProgress.setVisibility(View.VISIBLE);

        for (View button : actionButtons) {
            button.setEnabled(false);
        }

        FunctionsClient functionsClient = FunctionsClient.getInstance();
        HashMap<String, Object> data = new HashMap<>();
        data.put("gig_id", gigId);
        data.put("user_id", UserSession.getUserId());
        // The package number is sent as the int tier. The user id comes from UserSession at the
        // time of the call.
        data.put("boost_package", tier);

        functionsClient.getCallable("generateGigBoostPaymentLink")
            .call(data)
            .continueWith(new ResultContinuation(27))
            .addOnCompleteListener(new TaskCompleteListener(this, dialogProgress, actionButtons, dialog));
    }
}
