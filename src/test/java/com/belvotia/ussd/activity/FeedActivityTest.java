/*
 * Robolectric tests for the community feed screen. Posts are written straight into the Firestore
 * instance, FeedActivity is opened, and the tests act on its rows, dialogs and buttons, then check
 * either the stored documents or the activity's feedItems list. The tests cover listing, text and
 * voice-note posts, likes, reports, deleting your own post, opening post details by extra or by
 * shared link, blacklisted accounts and swipe refresh. Before each test a new user with a numbered
 * email is signed in, and after it the user is signed out, so ownership checks and like IDs differ
 * from test to test.
 */
package com.belvotia.ussd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.time.DateRequest;

import com.belvotia.ussd.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import com.google.firebase.firestore.DocumentData;
import com.google.firebase.firestore.QueryDocumentSnapshot;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedActivityTest {
    private static int n;
    private final FirebaseFirestore store = FirebaseFirestore.getInstance();

    @Before
    public void signIn() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("feed" + (++n) + "@example.com", "secret1");
    }

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    /**
     * Builds a feed document with category, content, author ID in "user", a report_count starting
     * at 0 (so a single report should read back as 1) and a timestamp of the current time wrapped
     * in DateRequest.
     */
    static Map<String, Object> post(String user, String content) {
        Map<String, Object> p = new HashMap<>();
        p.put("category", "Sales");
        p.put("content", content);
        p.put("user", user);
        p.put("report_count", 0);
        p.put("timestamp", new DateRequest(new Date()));
        return p;
    }

    /**
     * setup takes the activity through create, start and resume. The idle afterwards lets queued
     * Firestore callbacks fill feedItems before the caller checks it.
     */
    private FeedActivity open(Intent intent) {
        FeedActivity activity = Robolectric.buildActivity(FeedActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void feedListsThePosts() {
        store.write("feed", "feedListA", post("someone", "Float is low today"), false);
        FeedActivity activity = open(new Intent());
        assertTrue(has(activity, "feedListA"));
        RecyclerView list = activity.findViewById(R.id.feedRecyclerView);
        // The adapter's count must equal feedItems, so the list shows exactly that collection.
        assertEquals(activity.feedItems.size(), list.getAdapter().getItemCount());
    }

    @Test
    public void textPostIsWrittenToTheFeed() {
        FeedActivity activity = open(new Intent());
        // The button opens the compose dialog. Idling first makes sure that dialog is the latest
        // one before it is looked up.
        activity.findViewById(R.id.fabPost).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_comment)).setText("Who has cash in Accra?");
        dialog.findViewById(R.id.submitButton).performClick();
        ShadowLooper.idleMainLooper();
        boolean found = false;
        // The OR across all items lets any post with the typed content pass the check. Each item
        // is cast to QueryDocumentSnapshot because feedItems holds query results.
        for (Object o : activity.feedItems) found |= "Who has cash in Accra?".equals(((QueryDocumentSnapshot) o).getString("content"));
        assertTrue(found);
        assertEquals("Post submitted", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Scans feedItems for the document ID. A plain loop is enough because the feed here is small.
     */
    private static boolean has(FeedActivity activity, String id) {
        for (Object o : activity.feedItems) if (((QueryDocumentSnapshot) o).getId().equals(id)) return true;
        return false;
    }

    /**
     * Keeps the last index whose document ID matches. pos stays -1 when the ID is absent, so
     * callers pass only IDs that were listed. Measuring and laying out the list at exactly 1080 by
     * 20000 pixels binds rows down to the scrolled position, so the view holder lookup returns a
     * row and not null.
     */
    private static View row(FeedActivity activity, String id) {
        int pos = -1;
        for (int i = 0; i < activity.feedItems.size(); i++) if (((QueryDocumentSnapshot) activity.feedItems.get(i)).getId().equals(id)) pos = i;
        RecyclerView list = activity.findViewById(R.id.feedRecyclerView);
        list.scrollToPosition(pos);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    @Test
    public void likeThenUnlikeWritesAndRemovesTheLikeDocument() {
        store.write("feed", "feedLike", post("someone", "Like me"), false);
        FeedActivity activity = open(new Intent());
        // The like document's ID is the user ID, an underscore and the post ID, for example
        // "abc_feedLike" for user "abc".
        String likeId = FirebaseAuth.getInstance().getCurrentUser().getUid() + "_feedLike";
        row(activity, "feedLike").findViewById(R.id.likeButton).performClick();
        // Advances two seconds of looper time so delayed work posted by the like handler also
        // runs.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("feedLike", store.read("post_likes", likeId).get("postId"));
        // Looks the row up again, because layout may have rebound it. A second click on the same
        // post toggles the like off and deletes the document.
        row(activity, "feedLike").findViewById(R.id.likeButton).performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(store.read("post_likes", likeId));
    }

    @Test
    public void reportIncrementsTheReportCount() {
        store.write("feed", "feedReport", post("someone", "Spam"), false);
        FeedActivity activity = open(new Intent());
        row(activity, "feedReport").findViewById(R.id.reportLabel).performClick();
        ShadowLooper.idleMainLooper();
        // The count reads back as a Long 1: the post started at 0 and one report added one.
        assertEquals(1L, store.read("feed", "feedReport").get("report_count"));
    }

    @Test
    public void authorDeletesOwnPostAfterConfirming() {
        // The post's author is the signed-in user, which is what lets this row's delete button
        // act.
        store.write("feed", "feedOwn", post(FirebaseAuth.getInstance().getCurrentUser().getUid(), "Mine"), false);
        FeedActivity activity = open(new Intent());
        row(activity, "feedOwn").findViewById(R.id.deleteButton).performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(store.read("feed", "feedOwn"));
    }

    @Test
    public void feedIdExtraAndCommentButtonOpenPostDetails() {
        store.write("feed", "feedOpen", post("someone", "Open me"), false);
        // With a feedID extra the activity starts the post details screen at once and passes the
        // same ID on.
        FeedActivity activity = open(new Intent().putExtra("feedID", "feedOpen"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PostDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("feedOpen", next.getStringExtra("feedID"));
        row(activity, "feedOpen").findViewById(R.id.commentButton).performClick();
        assertEquals("feedOpen", shadowOf(activity).getNextStartedActivity().getStringExtra("feedID"));
        // A feedID that matches no stored post starts nothing.
        FeedActivity none = open(new Intent().putExtra("feedID", "00000"));
        assertNull(shadowOf(none).getNextStartedActivity());
    }

    @Test
    public void emptyTextAndBlacklistedAccountPostNothing() {
        FeedActivity activity = open(new Intent());
        int before = activity.feedItems.size();
        activity.findViewById(R.id.fabPost).performClick();
        // Submitting an empty text shows a hint toast and writes nothing.
        ShadowDialog.getLatestDialog().findViewById(R.id.submitButton).performClick();
        assertEquals("Add comment to submit", ShadowToast.getTextOfLatestToast());
        // An empty document keyed by the user's ID in feed_black_list blocks that user. The
        // activity is opened again, and the check runs on the new one.
        store.write("feed_black_list", FirebaseAuth.getInstance().getCurrentUser().getUid(), new HashMap<>(), false);
        activity = open(new Intent());
        activity.findViewById(R.id.fabPost).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_comment)).setText("Blocked words");
        dialog.findViewById(R.id.submitButton).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Sorry your account is blocked from operations like this one.", ShadowToast.getTextOfLatestToast());
        // Compares with the count taken from the first activity, so the blocked post must not have
        // been added.
        assertEquals(before, activity.feedItems.size());
    }

    @Test
    public void voiceNoteIsRecordedUploadedAndPosted() throws Exception {
        // Granting every permission the activity asks for lets the recording path run without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(FeedActivity.requiredPermissions);
        FeedActivity activity = open(new Intent());
        activity.findViewById(R.id.fabAudio).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.submitButton).performClick();
        assertEquals("Please record your voice note before submitting.", ShadowToast.getTextOfLatestToast());
        // Registers a 1000 ms media entry for the recording path so the shadow media player can
        // prepare the file when the third tap plays it back.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(FeedActivity.audioFilePath), new ShadowMediaPlayer.MediaInfo(1000, 0));
        for (int i = 0; i < 3; i++) dialog.findViewById(R.id.btnRec).performClick(); // record, stop, listen
        // Writes three bytes at the recorded path so the upload step has a file with content to
        // send.
        Files.write(new File(FeedActivity.audioFilePath).toPath(), new byte[] {1, 2, 3});
        dialog.findViewById(R.id.submitButton).performClick();
        ShadowLooper.idleMainLooper();
        Map<String, Object> posted = null;
        // Takes the data of the last feed document returned by this query on the signed-in user's
        // ID.
        for (Object o : store.collection("feed").whereEqualTo(FirebaseAuth.getInstance().getCurrentUser().getUid(), "user").get().getResult()) posted = ((DocumentData) o).getData();
        // The stored voice_message_file must point into a voice_notes folder, which shows the
        // upload finished before the post was written.
        assertTrue(String.valueOf(posted.get("voice_message_file")).contains("/voice_notes/"));
        assertEquals("Post submitted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(shadows = PostDetailsActivityTest.UnpreparedRecorder.class)
    public void aRecorderThatCannotPrepareLeavesNothingRecording() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(FeedActivity.requiredPermissions);
        FeedActivity activity = open(new Intent());
        activity.findViewById(R.id.fabAudio).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnRec).performClick();
        assertEquals("No_Audio", activity.voiceNoteState);
        assertNull(activity.mediaRecorder);
    }

    @Test
    public void aSharedPostLinkOpensThePostFromTheMainScreen() throws Exception {
        store.write("feed", "feedShare", post("someone", "Share me"), false);
        FeedActivity activity = open(new Intent());
        // The share button builds an ACTION_SEND intent whose text carries a link to this post.
        row(activity, "feedShare").findViewById(R.id.sharePostButton).performClick();
        ShadowLooper.idleMainLooper();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith("Hey, check this out about momo agent business : https://"));
        // A tap on the link opens the main screen (of an app started before), which opens the post.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(text.substring(text.indexOf("https://"))));
        // Resolving the link through the package manager shows that MainActivity's intent filter
        // claims it.
        assertEquals(MainActivity.class.getName(), activity.getPackageManager().resolveActivity(view, 0).activityInfo.name);
        Robolectric.buildActivity(DispatchActivity.class).setup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, view).setup().get();
        // Polls until the main screen has queued an intent with a feedID extra. peek leaves the
        // intent in the queue, so the next call can still read it.
        TransferHistoryTest.settle(() -> shadowOf(main).peekNextStartedActivity().hasExtra("feedID"));
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(FeedActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("feedShare", opened.getStringExtra("feedID"));
    }

    @Test
    public void swipeRefetchesTheFeed() throws Exception {
        FeedActivity activity = open(new Intent());
        // Written after the feed was loaded, so only a refetch can list it.
        store.write("feed", "feedLate", post("someone", "Posted after opening"), false);
        // Reads the private listener field of SwipeRefreshLayout and calls onRefresh directly, the
        // same callback a swipe gesture triggers. This depends on the library's internal field
        // name.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.swipeRefresh)).onRefresh();
        ShadowLooper.idleMainLooper();
        assertTrue(has(activity, "feedLate"));
    }
}
