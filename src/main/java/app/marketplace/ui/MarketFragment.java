/*
 * The market tab. It shows up to 100 gigs from Firestore's marketplace_gigs collection, ordered by
 * timestamp. onCreateView wires up the list, search box, tag chips, add button and
 * pull-to-refresh, then starts the first load. loadItems empties the shared items list and hands
 * it to GigsLoadListener, which refills it when the query completes. Clicks on a gig's buttons
 * come back through onItemClick, which opens the details screen or asks the host
 * MarketPlaceActivity for the edit or boost dialog.
 */
package app.marketplace.ui;

import app.ui2.RecyclerAdapter;

import app.callbacks.TaskCompletionHandler;

import app.ussd.handlers.ClickRouter;

import app.ui.adapter.GigClickListener;

import search.GigSearchListener;

import swipe.MarketRefreshListener;

import app.log.DispatchHolder;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.chip.ChipGroup;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.FirebaseFirestore;
import com.belvotia.ussd.R;
import com.belvotia.ussd.activity.marketplace.ItemDetailsActivity;
import com.belvotia.ussd.activity.marketplace.MarketPlaceActivity;

import java.util.ArrayList;

import com.google.firebase.firestore.DocumentData;

public class MarketFragment extends Fragment implements GigClickListener {
   public RecyclerView recyclerView;
   public SearchView searchView;
   public RecyclerAdapter adapter;
   public SwipeRefreshLayout swipeRefresh;
   public FirebaseFirestore firestore;
   public FirebaseAnalytics analytics;
   public ChipGroup chipGroup;
   /**
    * The list that backs the RecyclerAdapter; GigsLoadListener fills it, and onItemClick reads it
    * by adapter position.
    */
   public final ArrayList items = new ArrayList<>();

   @Override
   public final void onItemClick(View view, int position) {
      int id = view.getId();
      ArrayList items = this.items;
      if (id != R.id.btn_boost_gig) {
         if (id != R.id.btn_edit_gig) {
            if (id == R.id.btn_gig_details) {
               Intent intent = new Intent(this.getContext(), ItemDetailsActivity.class);
               intent.putExtra("gigID", ((DocumentData) items.get(position)).getId());
               this.startActivity(intent);
            }
         } else {
            ((MarketPlaceActivity) this.getActivity()).showListingDialog(true, (DocumentData) items.get(position));
         }
      } else {
         ((MarketPlaceActivity) this.getActivity()).showBoostDialog((DocumentData) items.get(position));
      }
   }

   /**
    * A null query lists every fetched gig. boostEnabled decides whether the pinned boosted gig
    * also costs a view and opens a popup.
    */
   public final void loadItems(String query, boolean boostEnabled) {
      ArrayList boosted = new ArrayList<>();
      this.swipeRefresh.setRefreshing(true);
      // Both the fragment's list and the adapter's list are cleared and the adapter notified
      // before the query is sent, so old gigs vanish while the new ones load.
      this.items.clear();
      RecyclerAdapter adapter = this.adapter;
      adapter.items.clear();
      adapter.notifyDataSetChanged();
      // A fresh empty boosted list goes to each listener, so boost candidates from an earlier load
      // never carry over. At most 100 documents are fetched.
      this.firestore.collection("marketplace_gigs").whereEqualTo("APPROVED", "status").orderBy(2, "timestamp").limit(100L).get()
            .addOnCompleteListener(new GigsLoadListener(this, query, boosted, boostEnabled));
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_market, container, false);
      this.analytics = FirebaseAnalytics.getInstance(this.getContext());
      this.recyclerView = view.findViewById(R.id.gigs_list);
      this.searchView = view.findViewById(R.id.gigs_search);
      this.swipeRefresh = view.findViewById(R.id.gigs_swipe_refresh);
      LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
      this.recyclerView.setLayoutManager(layoutManager);
      this.recyclerView.setHasFixedSize(true);
      RecyclerAdapter recyclerAdapter = new RecyclerAdapter(this.items);
      this.adapter = recyclerAdapter;
      recyclerAdapter.context = this;
      this.recyclerView.setAdapter(recyclerAdapter);
      ((Button) view.findViewById(R.id.btn_add_listing)).setOnClickListener(new ClickRouter(this, 7));
      (this.chipGroup = (ChipGroup) view.findViewById(R.id.chip_group_tags)).setOnCheckedChangeListener(new DispatchHolder(this, 7));
      // Firestore is assigned before loadItems runs below; calling loadItems earlier would reach
      // the still-null firestore field.
      this.firestore = FirebaseFirestore.getInstance();
      this.analytics = FirebaseAnalytics.getInstance(this.getContext());
      this.searchView.setOnQueryTextListener(new GigSearchListener(this, 7));
      this.swipeRefresh.setOnRefreshListener(new MarketRefreshListener(this, 5));
      // The first load has no search filter and allows the boosted-gig popup.
      this.loadItems(null, true);
      // Filter tags are fetched as their own query, independent of the gig load, and
      // TaskCompletionHandler handles the result.
      this.firestore.collection("marketplace_filter_tags").get().addOnCompleteListener(new TaskCompletionHandler(this, 3));
      return view;
   }
}
