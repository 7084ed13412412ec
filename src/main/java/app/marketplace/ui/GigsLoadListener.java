/*
 * Completion handler for the market gig query. On success it adds each gig to the fragment's
 * items, filtered by name when a search query is set, and collects every gig that still has
 * boosted views. One collected gig is picked at random and inserted at the top. When boostEnabled
 * is set, one boosted view is also subtracted in Firestore and the gig is shown in a popup. On
 * failure it logs the error and shows a message. MarketFragment.loadItems supplies an empty
 * results list for each load.
 */
package app.marketplace.ui;

import actions.ItemClickHandler;

import app.ui2.LoggingFailureListener;
import app.ui2.SuccessListener;

import base.AlertParams;

import app.support.CredentialUtils;

import base.DialogBuilder;

import app.payment.PaymentUtils;

import app.log.AppLogger;
import app.log.UiMessages;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.google.firebase.firestore.DocumentData;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.FieldValue.NumericIncrementFieldValue;

import com.belvotia.ussd.R;

public final class GigsLoadListener implements OnCompleteListener {
   public final MarketFragment fragment;
   public final String query;
   public final List results;
   public final boolean boostEnabled;

   public GigsLoadListener(MarketFragment fragment, String query, ArrayList results, boolean boostEnabled) {
      this.fragment = fragment;
      this.query = query;
      this.results = results;
      this.boostEnabled = boostEnabled;
   }

   @Override
   public final void onComplete(Task task) {
      MarketFragment fragment = this.fragment;
      // The refresh spinner is stopped before the context check, so it does not keep spinning
      // after the fragment has detached.
      fragment.swipeRefresh.setRefreshing(false);
      // A fragment the user left before the answer came has no context: nothing to show.
      if (fragment.getContext() == null) {
         return;
      }
      if (task.isSuccessful()) {
         Iterator iterator = ((QuerySnapshot) task.getResult()).iterator();
         List results = this.results;
         while (iterator.hasNext()) {
            DocumentData item = (QueryDocumentSnapshot) iterator.next();
            String query = this.query;
            // A null query means no filter. The name is lowercased before the substring test, so a
            // lowercase query matches any casing of the name.
            if (query == null || item.getString("name").toLowerCase().contains(query)) {
               fragment.items.add(item);
            }
            // The boost check runs whether or not the gig matched the query, so a boosted gig can
            // be pinned even when the search hid it. A boosted gig that did match appears twice:
            // once in place and once at the top.
            if (item.getDouble("remaining_boost_views_count") > 0.0) {
               results.add(item);
            }
         }

         if (!results.isEmpty()) {
            // Pick one boosted gig at random and pin it to the top of the list.
            DocumentData boosted = (DocumentData) results.get((int) (Math.random() * results.size()));
            fragment.items.add(0, boosted);
            if (this.boostEnabled) {
               // Consume one boosted view and show the gig in a popup.
               fragment.firestore.collection("marketplace_gigs").document(boosted.getId()).update(new NumericIncrementFieldValue(-1L), "remaining_boost_views_count")
                     .addOnSuccessListener(new SuccessListener(3)).addOnFailureListener(new LoggingFailureListener(5));
               DialogBuilder builder = new DialogBuilder(fragment.getContext());
               View view = fragment.getLayoutInflater().inflate(R.layout.dialog_boosted_gig, null);
               TextView nameView = view.findViewById(R.id.gig_name);
               TextView priceView = view.findViewById(R.id.gig_price);
               TextView descriptionView = view.findViewById(R.id.gig_description);
               TextView providerView = view.findViewById(R.id.gig_user);
               TextView dateView = view.findViewById(R.id.gig_date);
               TextView statusView = view.findViewById(R.id.gig_status);
               TextView ratingView = view.findViewById(R.id.gig_rating);
               TextView ratingsCountView = view.findViewById(R.id.gig_ratings_count);
               TextView viewsCountView = view.findViewById(R.id.gig_views_count);
               View detailsButton = (Button) view.findViewById(R.id.btn_gig_details);
               nameView.setText(boosted.getString("name"));
               priceView.setText("Price: " + boosted.getDouble("price").toString());
               // A description longer than 100 characters is cut to its first 100 and followed by
               // "...", so a 150-character text shows as 103 characters.
               descriptionView.setText(boosted.getString("description").length() > 100
                     ? boosted.getString("description").substring(0, 100) + "..."
                     : boosted.getString("description"));
               // Only the first seven characters of the user field are shown, followed by a fixed
               // mask, so the full value is not displayed.
               providerView.setText("Provider: " + boosted.getString("user").substring(0, 7) + "XXXX");
               statusView.setText("Status: " + boosted.getString("status"));
               dateView.setText("Date: " + PaymentUtils.dateFormat.format(Long.valueOf(CredentialUtils.toMillis(boosted.getTimestamp("timestamp")))));
               ratingsCountView.setText(String.valueOf(boosted.getDouble("ratings_count").intValue()));
               viewsCountView.setText(String.valueOf(boosted.getDouble("views_count").intValue()));
               // The average is ratings_value divided by ratings_count, or 0 when there are no
               // ratings, shown to one decimal place. For example, 14 over 3 ratings gives
               // "4.7/5".
               ratingView.setText(String.format("%.1f",
                     Double.valueOf(boosted.getDouble("ratings_count").doubleValue() > 0.0
                     ? boosted.getDouble("ratings_value").doubleValue() / boosted.getDouble("ratings_count").doubleValue() : 0.0))
                     .concat("/5"));
               // The popup's details button is handled with the fragment and this boosted gig, not
               // with a list position.
               detailsButton.setOnClickListener(new ItemClickHandler(2, fragment, boosted));
               AlertParams params = (AlertParams) builder.params;
               params.view = view;
               params.cancelable = true;
               builder.create().show();
            }
         }

         // Notified only after both the regular gigs and the pinned gig are in place, since
         // loadItems emptied the list and notified before the query was sent.
         fragment.adapter.notifyDataSetChanged();
         AppLogger.debug(fragment.getContext().getClass(), "Got marketplace items.");
         return;
      }
      // The failure path logs the task's exception message and shows a generic connectivity
      // message; the list stays empty.
      AppLogger.error(fragment.getContext().getClass(), task.getException().getMessage());
      UiMessages.showMessage(fragment.getContext(), "Sorry, something went wrong. Please ensure your internet is on and try again.");
   }
}
