/*
 * Lists the signed-in user's own gigs: up to 100 documents of marketplace_gigs whose user field
 * equals UserSession.currentUserId(), ordered by timestamp. onCreateView wires up the list, add
 * button and pull-to-refresh, then starts the first load. loadItems empties the shared list, and
 * CompleteHandler receives the query result. Button clicks on a gig are dispatched the same way as
 * on the market tab.
 */
package app.marketplace.ui;

import app.ui2.RecyclerAdapter;

import app.session.UserSession;

import app.callbacks.CompleteHandler;

import refresh.MyGigsRefreshListener;

import app.ussd.handlers.ClickRouter;

import app.ui.adapter.GigClickListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.FirebaseFirestore;
import com.belvotia.ussd.R;
import com.belvotia.ussd.activity.marketplace.ItemDetailsActivity;
import com.belvotia.ussd.activity.marketplace.MarketPlaceActivity;

import java.util.ArrayList;

import com.google.firebase.firestore.DocumentData;

public class MyGigsFragment extends Fragment implements GigClickListener {
   public RecyclerView recyclerView;
   public RecyclerAdapter adapter;
   public SwipeRefreshLayout swipeRefresh;
   public FirebaseFirestore firestore;
   /**
    * Backs the RecyclerAdapter; onItemClick indexes it by the adapter position it receives.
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

   public final void loadItems() {
      // The spinner is switched on here, and nothing in this method switches it off; the
      // completion handler is left to do that.
      this.swipeRefresh.setRefreshing(true);
      this.items.clear();
      RecyclerAdapter adapter = this.adapter;
      adapter.items.clear();
      adapter.notifyDataSetChanged();
      // Matching on the user field limits the list to the current user's gigs, so the result
      // depends on who is signed in when the load starts.
      this.firestore.collection("marketplace_gigs").whereEqualTo(UserSession.currentUserId(), "user").orderBy(2, "timestamp").limit(100L).get()
            .addOnCompleteListener(new CompleteHandler(this, 3));
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_my_gigs, container, false);
      FirebaseAnalytics.getInstance(this.getContext());
      this.recyclerView = view.findViewById(R.id.gigs_list);
      this.swipeRefresh = view.findViewById(R.id.gigs_swipe_refresh);
      LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
      this.recyclerView.setLayoutManager(layoutManager);
      this.recyclerView.setHasFixedSize(true);
      RecyclerAdapter recyclerAdapter = new RecyclerAdapter(this.items);
      this.adapter = recyclerAdapter;
      recyclerAdapter.context = this;
      this.recyclerView.setAdapter(recyclerAdapter);
      ((Button) view.findViewById(R.id.btn_add_listing)).setOnClickListener(new ClickRouter(this, 6));
      this.swipeRefresh.setOnRefreshListener(new MyGigsRefreshListener(this, 10));
      // Assigned before loadItems on the next line, which uses it immediately.
      this.firestore = FirebaseFirestore.getInstance();
      this.loadItems();
      return view;
   }
}
