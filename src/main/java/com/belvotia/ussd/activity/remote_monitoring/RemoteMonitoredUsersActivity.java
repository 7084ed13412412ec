/*
 * Lists the users that the signed-in account remotely monitors. onCreate binds the list, empty
 * text, add and remove buttons and a card. It then sets up a MultiTypeAdapter that shares the
 * users list, gets Firestore, and wires swipe-to-refresh and both buttons to handlers chosen by
 * code before calling loadUsers. loadUsers shows the refresh spinner, empties the list and starts
 * a users query keyed on the session's user id, ordered by remote_monitoring_start_timestamp and
 * capped at 100 documents. The result goes to RequestCompletionHandler with this activity and code
 * 3.
 */
package com.belvotia.ussd.activity.remote_monitoring;

import app.ui.ClickHandler;

import app.callbacks.RequestCompletionHandler;

import app.ui.adapter.MultiTypeAdapter;
import app.ui.adapter.RemoteUsersListener;

import app.session.UserSession;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.firebase.firestore.FirebaseFirestore;
import com.belvotia.ussd.R;

import app.log.DispatchHolder;

import base.ActivityHost;

import app.ussd.handlers.ClickRouter;

import java.util.ArrayList;

public class RemoteMonitoredUsersActivity
        extends ActivityHost
        implements RemoteUsersListener
        
{
    
    
    /**
     * onCreate hands this same list to the adapter as adapter.items, so clearing one clears the
     * other.
     */
    public final ArrayList users = new ArrayList<>();
    
    
    //adapter
    public MultiTypeAdapter adapter;
    
    
    //recyclerview
    public RecyclerView usersRecyclerView;
    
    
    //views
    public TextView emptyText;
    
    
    public SwipeRefreshLayout swipeRefresh;
    
    
    public Button
            addUserButton,
            removeUserButton;
    
    public MaterialCardView userCard;
    
    
    //Firestore
    public FirebaseFirestore firestore;
    
    
    public static final int DEFAULT_STATE = 0;
    
    
    
    
    
    /**
     * The spinner is turned on before the query, so it shows on the first load and on every swipe
     * refresh; nothing in this class sets it back to false.
     */
    public final void loadUsers()
    {
        swipeRefresh.setRefreshing(true);
        
        
        // The list is emptied and the adapter notified before the query, so rows from the previous
        // load disappear at once.
        users.clear();
        adapter.items.clear();
        adapter.notifyDataSetChanged();
        
        
        
        // limit(100L) caps each load at 100 documents; any beyond that are not fetched.
        firestore.collection("users")
                .whereEqualTo(UserSession.getUserId(),
                        "remotely_monitored_by")
                .orderBy(2,
                        "remote_monitoring_start_timestamp")
                .limit(100L)
                .get()
                .addOnCompleteListener(
                        new RequestCompletionHandler(this, 3));
        
    }
    
    
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_remote_monitored_user_list);
        
        usersRecyclerView = findViewById(R.id.recycler_view);
        
        swipeRefresh = findViewById(
                R.id.swipe_refresh);
        
        
        emptyText = findViewById(R.id.empty_text);
        
        addUserButton = findViewById(R.id.add_user_button);
        
        removeUserButton = findViewById(R.id.remove_user);
        
        userCard = findViewById(R.id.user_card);
        
        
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        usersRecyclerView.setLayoutManager(layoutManager);
        
        usersRecyclerView.setHasFixedSize(true);
        
        
        // Built with 4 for this list and given this activity as host; the history screen uses 5
        // with the same adapter class.
        adapter = new MultiTypeAdapter(4);
        adapter.items = users;
        
        adapter.host = this;
        
        usersRecyclerView.setAdapter(adapter);
        
        
        
        
        
        // Firestore must be set before loadUsers runs at the end of onCreate, because the query
        // uses it.
        firestore = FirebaseFirestore.getInstance();
        
        
        // A swipe goes through DispatchHolder with code 11; the add and remove buttons use
        // ClickHandler with 9 and ClickRouter with 10.
        swipeRefresh.setOnRefreshListener(new DispatchHolder(
                this, 11));
        
        
        addUserButton.setOnClickListener(new ClickHandler(this, 9));
        
        removeUserButton.setOnClickListener(
                new ClickRouter(this, 10));
        
        
        // The first load runs last, once the adapter, Firestore and swipeRefresh that loadUsers
        // uses are all set.
        loadUsers();
        
    }
    
}
