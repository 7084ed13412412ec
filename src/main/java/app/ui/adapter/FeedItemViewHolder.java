package app.ui.adapter;

import recycler.PendingHolder;

import app.session.UserSession;
import app.ui2.RecyclerAdapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;

/**
 * One handler serves the delete, comment and like buttons. The receiver tells them apart by the
 * view.
 */
public class FeedItemViewHolder extends PendingHolder implements View.OnClickListener {

    public final TextView commentCountView, contentView, categoryView, dateView,
            usernameView, timestampView, replyView, likesView, verifiedTextView;
    public final Button deleteButton, likeButton;

    public final RecyclerAdapter parentAdapter;

    public FeedItemViewHolder(RecyclerAdapter parent_adapter, View itemView) {
        super(itemView);

        parentAdapter = parent_adapter;

        usernameView = itemView.findViewById(2131297313);
        dateView = itemView.findViewById(2131297314);
        commentCountView = itemView.findViewById(2131297312);
        contentView = itemView.findViewById(2131297318);
        categoryView = itemView.findViewById(2131297311);
        likesView = itemView.findViewById(2131297317);

        timestampView = itemView.findViewById(2131297315);
        replyView = itemView.findViewById(2131297316);
        verifiedTextView = itemView.findViewById(2131297319);

        Button commentButton = itemView.findViewById(2131296440);
        deleteButton = itemView.findViewById(2131296432);

        likeButton = itemView.findViewById(2131296407);



        deleteButton.setOnClickListener(this);
        commentButton.setOnClickListener(this);
        likeButton.setOnClickListener(this);

        // The adapter's current user is replaced only when signed in. Otherwise it keeps its
        // previous value. This repeats for every holder created.
        if (FirebaseAuth.getInstance().getCurrentUser() != null)
            parentAdapter.currentUser = UserSession.getCurrentUser();
    }

    @Override
    public void onClick(View view) {
        // The adapter context must implement FeedItemClickListener, or the cast throws. When the
        // context is null, clicks are ignored.
        if (parentAdapter.context != null) {
            ((FeedItemClickListener)parentAdapter.context).onItemClick(view, b());
        }
    }
}
