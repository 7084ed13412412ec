/*
 * Opens the item details screen for one marketplace document when its view is clicked. The intent
 * carries only the document id, under the "gigID" key.
 */
package actions;

import android.content.Intent;
import android.view.View;

import app.marketplace.ui.MarketFragment;

import com.belvotia.ussd.activity.marketplace.ItemDetailsActivity;

import com.google.firebase.firestore.DocumentData;

/**
 * "Details" of the boosted gig shown in the marketplace popup (kind 2): opens the gig.
 */
public final class ItemClickHandler implements View.OnClickListener {
    public final int kind;
    public final MarketFragment fragment;
    public final DocumentData gig;

    public ItemClickHandler(int kind, MarketFragment fragment, DocumentData gig) {
        this.kind = kind;
        this.fragment = fragment;
        this.gig = gig;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(fragment.getContext(), ItemDetailsActivity.class);
        intent.putExtra("gigID", gig.getId());
        // Started through the fragment, so the new screen is launched from the fragment's host
        // activity.
        fragment.startActivity(intent);
    }
}
