/*
 * Tests the marketplace gig details screen. It covers showing a gig and counting the view,
 * writing, editing and replying to reviews, and the WhatsApp and share buttons. Each test signs in
 * a new account through the static counter and writes the gig and any review straight into
 * Firestore. It then opens ItemDetailsActivity with the gigID extra and idles the main looper so
 * its reads complete. Which row buttons appear depends on the signed-in account: a review's
 * provider gets reply and its author gets edit.
 */
package com.belvotia.ussd.activity.marketplace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.belvotia.ussd.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.DocumentData;
import com.google.firebase.firestore.QueryDocumentSnapshot;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ItemDetailsActivityTest {
    /**
     * Incremented before each test so every sign-in uses a new email address.
     */
    private static int n;
    private final FirebaseFirestore store = FirebaseFirestore.getInstance();
    /**
     * Used wherever the gig or review should belong to someone other than the signed-in account.
     */
    private static final String SELLER = "SellerAgentUid000000000000";

    @Before
    public void signIn() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("item" + (++n) + "@example.com", "secret1");
    }

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    private ItemDetailsActivity open(String id, String seller) {
        // The gig fields come from MarketPlaceActivityTest.gig with status APPROVED; the asserts
        // below rely on its title and price.
        store.write("marketplace_gigs", id, MarketPlaceActivityTest.gig("Bulk airtime", seller, "APPROVED"), false);
        ItemDetailsActivity activity = Robolectric.buildActivity(ItemDetailsActivity.class, new Intent().putExtra("gigID", id)).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Fills the rating dialog and submits it; the looper is idled so the save's callbacks run
     * before the caller checks.
     */
    private static void review(Dialog d, float rating, String text) {
        ((RatingBar) d.findViewById(R.id.dialog_rating_bar)).setRating(rating);
        ((EditText) d.findViewById(R.id.dialog_review)).setText(text);
        d.findViewById(R.id.submit_rating).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void showsTheGigAndCountsTheView() {
        ItemDetailsActivity activity = open("gigShow", SELLER);
        assertEquals("Bulk airtime", activity.titleView.getText().toString());
        assertEquals("Price: 50.0", activity.priceView.getText().toString());
        // Opening the gig once must leave views_count at 1, read back as a long.
        assertEquals(1L, store.read("marketplace_gigs", "gigShow").get("views_count"));
        assertEquals(View.GONE, activity.progressIndicator.getVisibility());
        assertEquals(View.VISIBLE, activity.contactButton.getVisibility());
        // When the signed-in user is the gig's seller, the contact button is hidden.
        assertEquals(View.GONE, open("gigOwn", FirebaseAuth.getInstance().getCurrentUser().getUid()).contactButton.getVisibility());
    }

    @Test
    public void reviewIsSavedAddsToTheRatingsAndIsListed() {
        ItemDetailsActivity activity = open("gigReview", SELLER);
        // On this screen contactButton opens the rating dialog; the WhatsApp link sits on
        // archive_or_done.
        activity.contactButton.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // The same dialog is submitted three times: first with rating 0, then with an empty
        // review, then with both valid.
        review(d, 0f, "Great");
        assertEquals("Please add a rating", ShadowToast.getTextOfLatestToast());
        review(d, 4f, "");
        assertEquals("Please add a review", ShadowToast.getTextOfLatestToast());
        review(d, 4f, "Quick and honest");
        // The saved review is expected in items right away, with the rating as a double and the
        // provider set to the gig's seller.
        assertEquals(1, activity.items.size());
        Map<String, Object> saved = ((DocumentData) activity.items.get(0)).getData();
        assertEquals("Quick and honest", saved.get("review"));
        assertEquals(4.0, saved.get("rating"));
        assertEquals(SELLER, saved.get("provider"));
        Map<String, Object> gig = store.read("marketplace_gigs", "gigReview");
        // ratings_count and ratings_value add this review, so from none they become 1 and 4.0.
        assertEquals(1L, gig.get("ratings_count"));
        assertEquals(4.0, ((Number) gig.get("ratings_value")).doubleValue(), 0);
        // Once a review is saved, the button is hidden.
        assertEquals(View.GONE, activity.contactButton.getVisibility());
    }

    @Test
    public void contactOpensWhatsAppToTheSeller() {
        ItemDetailsActivity activity = open("gigContact", SELLER);
        activity.findViewById(R.id.archive_or_done).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("https://api.whatsapp.com/send?phone=+233240000000", next.getDataString());
    }

    @Test
    public void shareSendsALinkToTheGig() {
        ItemDetailsActivity activity = open("gigShare", SELLER);
        activity.findViewById(R.id.promote_or_edit_listing).performClick();
        // Idles the looper so that any queued callback that starts the share has run before the
        // intent is read.
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, next.getAction());
        String text = next.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Hey, check this out this listing"));
    }

    private ItemDetailsActivity openWithReview(String gigId, String reviewer, String provider, String seller) {
        // Stores the review as document gigId + "Review" before opening the gig, so it is the
        // list's only row.
        Map<String, Object> r = new HashMap<>();
        r.put("item_id", gigId);
        r.put("user", reviewer);
        r.put("provider", provider);
        r.put("review", "Slow");
        r.put("rating", 2.0);
        r.put("timestamp", new app.time.DateRequest(new java.util.Date()));
        store.write("marketplace_gig_reviews", gigId + "Review", r, false);
        ItemDetailsActivity activity = open(gigId, seller);
        // A fixed measure and layout give the RecyclerView a size, so that position 0 has a view
        // holder to click.
        activity.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        activity.recyclerView.layout(0, 0, 1080, 5000);
        return activity;
    }

    @Test
    public void sellerRepliesToAReview() {
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // The signed-in user is both the review's provider and the gig's seller, which is the case
        // that shows the reply button.
        ItemDetailsActivity activity = openWithReview("gigReply", "BuyerAgentUid0000000000000", uid, uid);
        activity.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_reply_review).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Submitting an empty reply is refused with a toast.
        dialog.findViewById(R.id.submit_reply).performClick();
        assertEquals("Please add a reply", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.dialog_reply)).setText("Sorry, network was down");
        dialog.findViewById(R.id.submit_reply).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Sorry, network was down", store.read("marketplace_gig_reviews", "gigReplyReview").get("provider_reply"));
        // The row is reused for a review of another provider's gig: no reply button there.
        Map<String, Object> other = new HashMap<>(store.read("marketplace_gig_reviews", "gigReplyReview"));
        other.put("provider", SELLER);
        // The copy with another provider is bound into holder 0 directly through the adapter. This
        // checks that binding sets the reply button's visibility again rather than keeping the
        // previous bind's state.
        activity.items.add(new QueryDocumentSnapshot(store, "otherReview", other));
        RecyclerView.ViewHolder holder = activity.recyclerView.findViewHolderForAdapterPosition(0);
        activity.adapter.onBindViewHolder(holder, activity.items.size() - 1);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.btn_reply_review).getVisibility());
    }

    @Test
    public void reviewerEditsOwnReview() {
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // The signed-in user wrote this review, so the row offers edit, and the dialog must open
        // pre-filled with the old text.
        ItemDetailsActivity activity = openWithReview("gigEdit", uid, SELLER, SELLER);
        activity.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_edit_review).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("Slow", ((EditText) d.findViewById(R.id.dialog_review)).getText().toString());
        review(d, 5f, "Better now");
        // The edit must overwrite the same review document.
        Map<String, Object> saved = store.read("marketplace_gig_reviews", "gigEditReview");
        assertEquals("Better now", saved.get("review"));
        assertEquals(5.0, ((Number) saved.get("rating")).doubleValue(), 0);
    }
}
