/*
 * Shows the user's referral count and their referral cash requests, with a withdraw button that is
 * enabled only when the count is above zero. onCreate sets a starting count of zero, calls the
 * getReferralProgramData cloud function with the session phone number and passes the result
 * through a continuation to a completion handler, then wires swipe-to-refresh and the list.
 * loadReferrals clears the list and queries referral_cash_requests for that phone number, ordered
 * by requestTime, handing the result to a completion handler that receives this activity.
 */
package com.belvotia.ussd.activity;

import functions.FunctionsClient;

import app.ui.ClickHandler;

import app.ui2.RecyclerAdapter;
import app.ui2.NetworkPickerHost;

import refresh.RefreshListener;

import app.callbacks.RequestCompletionHandler;
import app.callbacks.TaskCompletionHandler;

import app.tasks.ResultContinuation;

import app.session.UserSession;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.belvotia.ussd.R;

import base.ActivityHost;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ReferralsCashActivity extends ActivityHost implements NetworkPickerHost {
  public RecyclerView recyclerView;
  public RecyclerAdapter adapter;
  public ArrayList items;
  public Button withdrawButton;
  public TextView totalText;
  public ProgressBar progressBar;
  public SwipeRefreshLayout refreshLayout;

  public static final int defaultValue = 0;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.referral_cash_activity);

    // withdrawButton must be looked up before setReferralCount runs, because setReferralCount
    // enables or disables it.
    withdrawButton = findViewById(R.id.button_withdraw_cash);
    progressBar = findViewById(R.id.progressBar);
    withdrawButton.setOnClickListener(new ClickHandler(this, 5));

    TextView infoText = findViewById(R.id.text_view_info);
    infoText.setText(getString(R.string.text_referral_info, 5, 5, 5));

    // The starting state is a count of zero with withdrawal disabled.
    setReferralCount(defaultValue);

    FirebaseAuth.getInstance();
    String userPhoneNumber = UserSession.getPhoneNumber();
    FunctionsClient functions = FunctionsClient.getInstance();
    Map data = new HashMap<>();
    data.put("phone_number", userPhoneNumber);
    functions
            .getHttpsCallable("getReferralProgramData")
            .call(data)
            .continueWith(new ResultContinuation(27))
            .addOnCompleteListener(new TaskCompletionHandler(this, 2));

    refreshLayout = findViewById(R.id.swipe_refresh_layout);
    refreshLayout.setOnRefreshListener(new RefreshListener(this, 4));

    recyclerView = findViewById(R.id.list_referral);
    // This is the list the adapter displays, and loadReferrals clears this same list.
    items = new ArrayList<>();
    adapter = new RecyclerAdapter(this, this, items);
    recyclerView.setAdapter(adapter);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));

    totalText = findViewById(R.id.text_view_header);
  }

  /**
   * Turns on the refresh spinner and empties the list before querying the current user's requests,
   * so the old rows are gone while the query runs.
   */
  public static void loadReferrals(ReferralsCashActivity context) {
    context.refreshLayout.setRefreshing(true);
    FirebaseAuth.getInstance();
    String userPhoneNumber = UserSession.getPhoneNumber();
    FirebaseFirestore firestore = FirebaseFirestore.getInstance();

    context.items.clear();
    context.adapter.notifyDataSetChanged();

    firestore
        .collection("referral_cash_requests")
        .whereEqualTo(userPhoneNumber, "recipientPhoneNumber")
        .orderBy(2, "requestTime")
        .get()
        .addOnCompleteListener(new RequestCompletionHandler(context, 2));
  }

  public final void setReferralCount(int referralCount) {
    TextView headerText = findViewById(R.id.text_view_referral_count);
    headerText.setText(getString(R.string.text_referrals_count, referralCount));
    // Any positive count enables withdrawal; zero or a negative count disables it.
    if (referralCount > 0) {
      withdrawButton.setEnabled(true);
    } else {
      withdrawButton.setEnabled(false);
    }
  }
}
