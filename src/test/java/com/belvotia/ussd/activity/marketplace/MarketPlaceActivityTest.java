/*
 * Robolectric tests for the marketplace screen. Each test signs in a fresh account, seeds gigs or
 * filter tags with store.write, opens MarketPlaceActivity and drives its MarketFragment and
 * MyGigsFragment tabs. It then checks their item lists, the intents they start, the toasts and the
 * stored gig documents. Helpers build a gig map, find a tab fragment by class, turn a list into
 * document ids, lay out a RecyclerView so a row is bound, and fill and submit the listing dialog.
 * ShadowLooper.idleMainLooper is called after each action so work posted to the main thread has
 * run before anything is asserted.
 */
package com.belvotia.ussd.activity.marketplace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.marketplace.ui.MarketFragment;
import app.marketplace.ui.MyGigsFragment;
import app.time.DateRequest;

import com.belvotia.ussd.R;
import com.google.android.material.chip.Chip;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.DocumentData;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MarketPlaceActivityTest {
    private static int n;
    private final FirebaseFirestore store = FirebaseFirestore.getInstance();

    @Before
    public void signIn() {
        // Tests call getCurrentUser().getUid() straight after this, so they rely on the new
        // account already being signed in when the call returns.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("market" + (++n) + "@example.com", "secret1");
    }

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    /**
     * Builds a complete gig document with fixed defaults. The description is derived from the name
     * ("Phone repair" gives "Fast and cheap Phone repair"), the price is 50.0, every counter is 0
     * and the timestamp is now. Only the name, owner uid and status vary between tests.
     */
    static Map<String, Object> gig(String name, String user, String status) {
        Map<String, Object> g = new HashMap<>();
        g.put("name", name);
        g.put("description", "Fast and cheap " + name);
        g.put("contact", "0240000000");
        g.put("price", 50.0);
        g.put("user", user);
        g.put("status", status);
        g.put("remaining_boost_views_count", 0);
        g.put("views_count", 0);
        g.put("ratings_count", 0);
        g.put("ratings_value", 0);
        g.put("timestamp", new DateRequest(new Date()));
        return g;
    }

    /**
     * Returns the first fragment on the activity's support FragmentManager that is an instance of
     * kind. If no such tab was added it throws an AssertionError naming the class, so the failure
     * shows here rather than as a null later.
     */
    private static <T extends Fragment> T tab(MarketPlaceActivity activity, Class<T> kind) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (kind.isInstance(f)) return kind.cast(f);
        throw new AssertionError("no " + kind);
    }

    /**
     * Keeps list order, so indexOf on the result gives a gig's adapter position. Every item must
     * be a DocumentData or the cast throws.
     */
    private static List<String> ids(Iterable<?> items) {
        List<String> out = new ArrayList<>();
        for (Object o : items) out.add(((DocumentData) o).getId());
        return out;
    }

    /**
     * setup() takes the activity through create, start and resume. Idling the main looper
     * afterwards lets work posted during startup run before the caller inspects the tabs.
     */
    private MarketPlaceActivity open() {
        MarketPlaceActivity activity = Robolectric.buildActivity(MarketPlaceActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void tabsListApprovedGigsAndTheUsersOwnAndRowsOpenDetails() {
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // The approved gig belongs to another uid and the pending one to the signed-in user. The
        // market tab must show only the approved one, while the my-gigs tab lists the user's own
        // gig even though it is still pending.
        store.write("marketplace_gigs", "mkApproved", gig("Airtime bundles", "OtherAgentUid0000000000000", "APPROVED"), false);
        store.write("marketplace_gigs", "mkPending", gig("Phone repair", uid, "PENDING"), false);
        MarketPlaceActivity activity = open();
        MarketFragment market = tab(activity, MarketFragment.class);
        assertTrue(ids(market.items).contains("mkApproved"));
        assertFalse(ids(market.items).contains("mkPending"));
        assertEquals(List.of("mkPending"), ids(tab(activity, MyGigsFragment.class).items));
        // row() makes sure the item is bound before its details button is clicked. The click must
        // start ItemDetailsActivity with the gig's document id as the gigID extra.
        row(market.recyclerView, ids(market.items).indexOf("mkApproved")).findViewById(R.id.btn_gig_details).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ItemDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("mkApproved", next.getStringExtra("gigID"));
    }

    @Test
    public void tagChipAndSearchFilterTheGigsByName() {
        Map<String, Object> tag = new HashMap<>();
        tag.put("name", "Float");
        // Seeding a tag document named Float gives the market fragment a chip with that text in
        // chipGroup.
        store.write("marketplace_filter_tags", "tagFloat", tag, false);
        store.write("marketplace_gigs", "mkFloat", gig("Float top-up", "OtherAgentUid0000000000000", "APPROVED"), false);
        store.write("marketplace_gigs", "mkSim", gig("SIM registration", "OtherAgentUid0000000000000", "APPROVED"), false);
        MarketFragment market = tab(open(), MarketFragment.class);
        assertTrue(ids(market.items).contains("mkSim"));
        Chip chip = null;
        // Finds the chip by its text. If none matches, chip stays null and the click below throws,
        // failing the test.
        for (int i = 0; i < market.chipGroup.getChildCount(); i++) {
            Chip c = (Chip) market.chipGroup.getChildAt(i);
            if (c.getText().toString().equals("Float")) chip = c;
        }
        // Selecting the Float chip narrows the list to the gig whose name holds the tag, so mkSim
        // drops out.
        chip.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ids(market.items).contains("mkFloat"));
        assertFalse(ids(market.items).contains("mkSim"));
        // After submitting the query "SIM reg", the list holds mkSim and not mkFloat, so the
        // search filters by the gig name text.
        market.searchView.setQuery("SIM reg", true);
        ShadowLooper.idleMainLooper();
        assertTrue(ids(market.items).contains("mkSim"));
        assertFalse(ids(market.items).contains("mkFloat"));
    }

    /**
     * Puts name, price, description and contact into the dialog's four EditTexts and clicks
     * submit. It idles the looper so the resulting toast or write is visible when it returns, and
     * the same dialog can be filled again.
     */
    private static void fill(Dialog d, String name, String price, String description, String contact) {
        ((EditText) d.findViewById(R.id.new_topic)).setText(name);
        ((EditText) d.findViewById(R.id.research_topic)).setText(price);
        ((EditText) d.findViewById(R.id.topic_assistant)).setText(description);
        ((EditText) d.findViewById(R.id.primary_technology)).setText(contact);
        d.findViewById(R.id.submit_listing).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void addListingSavesAPendingGigAndAnIncompleteFormIsRefused() {
        MarketPlaceActivity activity = open();
        activity.findViewById(R.id.add_item_fab).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // All fields are filled but the contact "02400" has only five characters, and the test
        // expects the incomplete-form toast, not a save.
        fill(d, "Solar charging", "15", "Charge phones", "02400");
        assertEquals("Please complete the form to submit the listing", ShadowToast.getTextOfLatestToast());
        // The price "." cannot be read as a number. The submit button must stay enabled so the
        // user can correct the same dialog and send it again.
        fill(d, "Solar charging", ".", "Charge phones", "0240000001");
        assertEquals("Please enter a valid price", ShadowToast.getTextOfLatestToast());
        assertTrue(d.findViewById(R.id.submit_listing).isEnabled());
        fill(d, "Solar charging", "15", "Charge phones", "0240000001");
        assertEquals("Your listing has been submitted for review.", ShadowToast.getTextOfLatestToast());
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // Exactly one gig must exist for the current user after the valid submit. Its price is
        // stored as the double 15.0 parsed from "15", and its status is PENDING.
        QuerySnapshot mine = store.collection("marketplace_gigs").whereEqualTo(uid, "user").get().getResult();
        assertEquals(1, mine.size());
        Map<String, Object> saved = mine.iterator().next().getData();
        assertEquals("Solar charging", saved.get("name"));
        assertEquals(15.0, saved.get("price"));
        assertEquals("PENDING", saved.get("status"));
    }

    @Test
    public void leavingBeforeTheGigsArriveDropsThemQuietly() {
        // Keeps the controller so the lifecycle can be driven to destroy. Both tabs start new
        // loads, and then the activity is destroyed before the looper delivers their results.
        // There are no assertions: the test passes only if delivering results to a destroyed
        // screen throws nothing.
        ActivityController<MarketPlaceActivity> screen = Robolectric.buildActivity(MarketPlaceActivity.class).setup();
        ShadowLooper.idleMainLooper();
        tab(screen.get(), MarketFragment.class).loadItems(null, false);
        tab(screen.get(), MyGigsFragment.class).loadItems();
        screen.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
    }

    /**
     * A RecyclerView binds rows only after measure and layout. Scrolling to pos and laying the
     * list out at an exact 1080 by 20000 makes the row at pos exist for
     * findViewHolderForAdapterPosition. A pos of -1, from an id that is not in the list, finds no
     * holder and fails the test.
     */
    private static View row(RecyclerView list, int pos) {
        list.scrollToPosition(pos);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    @Test
    public void ownGigIsEditedInPlace() {
        store.write("marketplace_gigs", "mkEdit", gig("Momo agent", FirebaseAuth.getInstance().getCurrentUser().getUid(), "APPROVED"), false);
        MyGigsFragment mine = tab(open(), MyGigsFragment.class);
        // The edit button on the user's own gig opens the same listing dialog, prefilled from the
        // document, as the name check below shows.
        row(mine.recyclerView, ids(mine.items).indexOf("mkEdit")).findViewById(R.id.btn_edit_gig).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("Momo agent", ((EditText) d.findViewById(R.id.new_topic)).getText().toString());
        // Submitting again updates the existing document mkEdit with the new price and description
        // and leaves its status APPROVED.
        fill(d, "Momo agent", "75", "Open late", "0240000002");
        Map<String, Object> saved = store.read("marketplace_gigs", "mkEdit");
        assertEquals(75.0, saved.get("price"));
        assertEquals("Open late", saved.get("description"));
        assertEquals("APPROVED", saved.get("status"));
    }

    @Test
    public void boostAsksForAPaymentLinkAndOpensIt() {
        store.write("marketplace_gigs", "mkBoost", gig("Cash out", FirebaseAuth.getInstance().getCurrentUser().getUid(), "APPROVED"), false);
        MarketPlaceActivity activity = open();
        MyGigsFragment mine = tab(activity, MyGigsFragment.class);
        row(mine.recyclerView, ids(mine.items).indexOf("mkBoost")).findViewById(R.id.btn_boost_gig).performClick();
        // Choosing the week package must start an activity whose data URI carries gig_id and
        // boost_package=500 as query parameters.
        ShadowDialog.getLatestDialog().findViewById(R.id.boost_weekbtn).performClick();
        ShadowLooper.idleMainLooper();
        Uri link = shadowOf(activity).getNextStartedActivity().getData();
        assertEquals("mkBoost", link.getQueryParameter("gig_id"));
        assertEquals("500", link.getQueryParameter("boost_package"));
    }
}
