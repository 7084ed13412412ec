/*
 * Robolectric tests for PostDetailsActivity, opened for one feed post whose document each test
 * seeds first. The tests comment through the dialog that the comment button opens and check the
 * toast, the activity's items and the post's initial_comments list. They also cover a blank
 * comment, a blacklisted account and a recorded voice note that must be uploaded. The last test
 * installs a recorder shadow whose prepare fails. It then checks that the activity ends with no
 * recorder and the "No_Audio" state.
 */
package com.belvotia.ussd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaRecorder;
import android.widget.EditText;

import com.belvotia.ussd.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PostDetailsActivityTest {
    /**
     * The counter is static because JUnit creates a new test instance for each test, and it gives
     * every test its own sign-up address.
     */
    private static int n;
    private final FirebaseFirestore store = FirebaseFirestore.getInstance();

    @Before
    public void signIn() {
        // A fresh account per test means the blacklist entry written in one test cannot block
        // another.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("details" + (++n) + "@example.com", "secret1");
    }

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    private PostDetailsActivity open(String id) {
        // PostDetailsActivity reads the post id from the "feedID" extra.
        PostDetailsActivity activity = Robolectric.buildActivity(PostDetailsActivity.class, new Intent().putExtra("feedID", id)).setup().get();
        // The post and its comments load after setup, so the looper is idled before the caller
        // reads the views.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private void comment(PostDetailsActivity activity, String text) {
        activity.findViewById(R.id.fab_record_comment).performClick();
        // The latest dialog is the one opened by the button clicked just above.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text_comment)).setText(text);
        dialog.findViewById(R.id.button_submit).performClick();
        // Submitting writes the comment and updates the list after the click, so the looper is
        // idled before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void showsThePostAndAddsACommentThatCountsOnThePost() {
        store.write("feed", "detailsPost", FeedActivityTest.post("author1", "Network down in Kumasi"), false);
        PostDetailsActivity activity = open("detailsPost");
        assertEquals("#Sales", activity.titleText.getText().toString());
        assertEquals("Network down in Kumasi", activity.detailText.getText().toString());
        comment(activity, "Same here");
        assertEquals("Comment submitted", ShadowToast.getTextOfLatestToast());
        // The new comment shows in the activity's items right away, with no reopening of the
        // screen.
        assertEquals(1, activity.items.size());
        Map<String, Object> c = ((QueryDocumentSnapshot) activity.items.get(0)).getData();
        assertEquals("Same here", c.get("comment"));
        // The comment is stored with the creator id of the post, author1, not with the id of the
        // commenter.
        assertEquals("author1", c.get("post_creator_id"));
        // Each comment's text is also appended to the post's initial_comments list. After the
        // second comment below the list holds two entries.
        assertEquals(Arrays.asList("Same here"), store.read("feed", "detailsPost").get("initial_comments"));
        comment(activity, "Fixed now");
        assertEquals(2, ((List<?>) store.read("feed", "detailsPost").get("initial_comments")).size());
    }

    @Test
    public void emptyCommentAndBlacklistedAccountWriteNothing() {
        store.write("feed", "detailsQuiet", FeedActivityTest.post("author2", "Quiet post"), false);
        PostDetailsActivity activity = open("detailsQuiet");
        // A single space counts as empty, so only the prompt toast appears.
        comment(activity, " ");
        assertEquals("Add comment to submit", ShadowToast.getTextOfLatestToast());
        // The blacklist is checked by the presence of a document under the user's uid, so an empty
        // map is enough.
        store.write("feed_black_list", FirebaseAuth.getInstance().getCurrentUser().getUid(), new HashMap<>(), false);
        // The comment is made from a newly opened activity for the same post, after the blacklist
        // entry exists.
        comment(open("detailsQuiet"), "Hello");
        assertEquals("Sorry your account is blocked from operations like this one.", ShadowToast.getTextOfLatestToast());
        // The field is still absent after both tries, so neither the blank comment nor the blocked
        // one wrote to the post.
        assertNull(store.read("feed", "detailsQuiet").get("initial_comments"));
    }

    @Test
    public void voiceCommentIsUploadedAndSaved() throws Exception {
        // Granting the activity's permission list up front lets the recording dialog start without
        // a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PostDetailsActivity.permissions);
        store.write("feed", "detailsVoice", FeedActivityTest.post("author3", "Say it"), false);
        PostDetailsActivity activity = open("detailsVoice");
        assertEquals("Record a voice comment", activity.findViewById(R.id.fab_submit_comment).getContentDescription().toString());
        activity.findViewById(R.id.fab_submit_comment).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The media player shadow only prepares sources it has info for. Registering the recording
        // path, with a 1000 ms duration and no preparation delay, lets the playback step work.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(PostDetailsActivity.recordingPath), new ShadowMediaPlayer.MediaInfo(1000, 0));
        for (int i = 0; i < 3; i++) dialog.findViewById(R.id.record_recording).performClick(); // record, stop, listen
        // Three bytes are written at the recording path so that a file with content exists there
        // when the submit button uploads it.
        Files.write(new File(PostDetailsActivity.recordingPath).toPath(), new byte[] {1, 2, 3});
        dialog.findViewById(R.id.button_submit).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Comment submitted", ShadowToast.getTextOfLatestToast());
        Map<String, Object> c = ((QueryDocumentSnapshot) activity.items.get(0)).getData();
        // The saved voice_message_file value must hold a path containing "/voice_notes/".
        assertTrue(String.valueOf(c.get("voice_message_file")).contains("/voice_notes/"));
    }

    @Test
    @Config(shadows = UnpreparedRecorder.class)
    public void aRecorderThatCannotPrepareLeavesNothingRecording() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PostDetailsActivity.permissions);
        store.write("feed", "detailsNoMic", FeedActivityTest.post("author4", "Speak up"), false);
        PostDetailsActivity activity = open("detailsNoMic");
        activity.findViewById(R.id.fab_submit_comment).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.record_recording).performClick();
        // After prepare fails, the activity must be left in the "No_Audio" state with its recorder
        // cleared to null.
        assertEquals("No_Audio", activity.voiceNoteState);
        assertNull(activity.recorder);
    }

    /** A recorder whose output file cannot be opened: prepare() fails with an IOException, as on a phone. */
    @Implements(MediaRecorder.class)
    public static class UnpreparedRecorder extends ShadowMediaRecorder {
        @Implementation
        @Override
        protected void prepare() {
            // The explicit RuntimeException type argument makes the compiler accept throwing a
            // checked IOException from a method that declares none.
            PostDetailsActivityTest.<RuntimeException>sneak(new IOException("cannot open the output file"));
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> void sneak(Throwable e) throws E {
        // Generic erasure removes the cast at run time, so the original IOException is thrown
        // unchanged.
        throw (E) e;
    }
}
