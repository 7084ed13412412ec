/*
 * Shows a feed of posts read from Firestore in a RecyclerView with swipe-to-refresh, and lets the
 * user add text or recorded voice comments through a dialog. onCreate wires the views and builds a
 * FeedAdapter that shares this activity's feedItems list and likedPostIds set. It may open
 * PostDetailsActivity for a "feedID" extra, then starts the blacklist read and the feed query, and
 * stores a visit time in the "MPrefs" preferences. fetchFeed empties the list and asks Firestore
 * for up to 100 posts with report_count below 5, and the results go to TaskCompletionHandler.
 * showCommentDialog builds the add-comment dialog in audio or text mode and hands submission to
 * SubmitCommentListener. checkBlackList and onSubmitFailure are static helpers for that submit
 * path.
 */
package com.belvotia.ussd.activity;

import refresh.RefreshListener;

import support.PermissionResultHandler;
import base.DialogBuilder;

import androidx.core.content.ContextCompat;

import androidx.activity.result.ActivityResultLauncher;

import app.callbacks.CompleteHandler;

import app.callbacks.TaskCompletionHandler;

import androidx.activity.result.contract.ActivityResultContracts;

import app.log.AppLogger;
import app.log.AppUtils;
import app.log.UiMessages;

import app.payment.PaymentUtils;

import app.session.UserSession;

import app.ui.adapter.FeedAdapter;
import app.ui.adapter.FeedActionListener;

import app.ui2.FeedCommentTypeClickListener;
import app.ui2.DialogDismissListener;
import app.ui2.PostSubmitListener;
import app.ui2.RecorderDismissListener;
import app.ui2.RefreshCallback;
import app.ui2.SubmitCommentListener;
import app.ui2.TaskResultHandler;
import app.ui2.VoiceNoteRecordListener;

import base.ActivityHost;
import base.AlertParams;
import androidx.appcompat.app.AlertDialog;

import com.google.firebase.firestore.core.FieldFilter.Operator;

import com.google.firebase.firestore.Filter.UnaryFilter;
import com.google.firebase.firestore.FieldPath;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.StorageReference;
import com.belvotia.ussd.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * Implements FeedActionListener and sets itself as the adapter's listener, so row actions raised
 * by FeedAdapter are delivered back to this activity.
 */
public class FeedActivity extends ActivityHost implements FeedActionListener {
    public RecyclerView feedRecyclerView;
    public FeedAdapter feedAdapter;
    /**
     * Raw list of loaded posts. The same object becomes the adapter's items, so whatever is put
     * here is what the RecyclerView draws once it is notified.
     */
    public final ArrayList feedItems = new ArrayList<>();
    public FirebaseFirestore firestore;
    public StorageReference firebaseStorage;
    public SwipeRefreshLayout swipeRefresh;
    public FloatingActionButton fabPost, fabAudio;
    public Handler mainHandler;
    public FirebaseAnalytics analytics;
    public ActivityResultLauncher permissionLauncher;
    /**
     * All three permissions are launched together as one array from showCommentDialog. The outcome
     * goes to the PermissionResultHandler registered at the end of onCreate.
     */
    public static final String[] requiredPermissions = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Static, so every instance shares one value. Each onCreate overwrites it with the external
     * cache directory path followed by "/audioRecord.3gp".
     */
    public static String audioFilePath;
    /**
     * The same set object is given to the adapter, so entries added here are visible to the rows
     * without copying.
     */
    public final HashSet likedPostIds = new HashSet<>();

    /**
     * Starting values for a post: a fallback body text, the "VoiceMessage" category, no audio URL
     * yet, and the "No_Audio" recording state.
     */
    public String postContent = "Click play to listen to the voice message. If you can't see the play button, kindly update your app";
    public String postCategory = "VoiceMessage", pendingAudioUrl = null;
    public static String voiceNotePath;
    public String voiceNoteState = "No_Audio";
    public MediaRecorder mediaRecorder = null;
    public MediaPlayer mediaPlayer = null;
    /**
     * Starts false, so the user counts as not blacklisted until something sets this field.
     */
    public boolean isBlacklisted = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed);

        // Bound to the main looper, so anything posted through it runs on the UI thread even when
        // it is posted from a background callback.
        mainHandler = new Handler(Looper.getMainLooper());
        analytics = FirebaseAnalytics.getInstance(this);

        feedRecyclerView = findViewById(R.id.feedRecyclerView);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        fabPost = findViewById(R.id.fabPost);
        fabAudio = findViewById(R.id.fabAudio);

        // The adapter gets the same feedItems list and likedPostIds set, not copies. It must
        // exist before fetchFeed runs, because fetchFeed clears feedAdapter.items.
        FeedAdapter adapter = new FeedAdapter();
        adapter.layoutId = R.layout.feed_post_lyt;
        adapter.items = feedItems;
        adapter.likedPostIds = likedPostIds;
        adapter.activity = this;
        FirebaseAuth.getInstance();
        adapter.currentUserId = UserSession.current();
        feedAdapter = adapter;
        adapter.listener = this;

        feedRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // Tells the RecyclerView that its own size does not change with adapter contents, so item
        // changes don't trigger a relayout of the list view itself.
        feedRecyclerView.setHasFixedSize(true);
        feedRecyclerView.setAdapter(feedAdapter);

        firestore = FirebaseFirestore.getInstance();
        firebaseStorage = com.google.firebase.storage.FirebaseStorage.getInstance().getReference();

        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            if (extra.containsKey("feedID")) {
                String receivedVal = extra.getString("feedID");
                // Only a "feedID" other than "00000" opens PostDetailsActivity with that id.
                // onCreate keeps running after startActivity, so the feed underneath still loads.
                if (!receivedVal.equals("00000")) {
                    Intent postIntent = new Intent(this, PostDetailsActivity.class);
                    postIntent.putExtra("feedID", receivedVal);
                    startActivity(postIntent);
                }
            }
        }

        audioFilePath = getExternalCacheDir().getAbsolutePath();
        audioFilePath += "/audioRecord.3gp";

        // One listener class serves both floating buttons, and the int argument tells them apart.
        fabAudio.setOnClickListener(new FeedCommentTypeClickListener(this, 0));
        fabPost.setOnClickListener(new FeedCommentTypeClickListener(this, 1));
        swipeRefresh.setOnRefreshListener(new RefreshListener(this, 3));

        // The blacklist read and the feed query both run asynchronously and complete
        // independently. Neither waits for the other.
        loadBlackList();
        fetchFeed();

        long currentTimeMillis = System.currentTimeMillis();
        SimpleDateFormat dateFormat = PaymentUtils.dateFormat;
        SharedPreferences.Editor editor = getSharedPreferences("MPrefs", MODE_PRIVATE).edit();
        editor.putLong("LAST_AGENT_FORUM_VISIT_TIME", currentTimeMillis);
        // commit() writes synchronously on the calling thread, unlike apply(), so the timestamp is
        // on disk before onCreate continues.
        editor.commit();

        // registerForActivityResult must be called before the activity reaches the started state,
        // which is why it happens here. showCommentDialog relies on this launcher already
        // existing.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new PermissionResultHandler(this, 1));
    }

    public final void loadBlackList() {
        // Needs a signed-in user, because the document id is the current user's uid. The completed
        // read is handled by CompleteHandler.
        firestore.collection("feed_black_list").document(FirebaseAuth.getInstance().getCurrentUser().getUid()).get(1).addOnCompleteListener(new CompleteHandler(this, 1));
    }

    public final void fetchFeed() {

        analytics.logEvent("fetch_feed", null);

        // The refresh spinner is turned on and the list is emptied and redrawn before the query
        // runs, so stale posts are never shown next to the new results.
        swipeRefresh.setRefreshing(true);
        feedItems.clear();
        feedAdapter.items.clear();
        feedAdapter.notifyDataSetChanged();

        // Firestore requires the first orderBy to be on the field used by an inequality filter, so
        // report_count comes before timestamp. For example, a post with report_count 4 is returned
        // and one with 5 is not.
        firestore.collection(AppUtils.getFeedCollection(this)).where(new UnaryFilter(FieldPath.fromDotSeparatedPath("report_count"), Operator.LESS_THAN, 5)).orderBy(1, "report_count").orderBy(2, "timestamp").limit(100L).get().addOnCompleteListener(new TaskCompletionHandler(this, 1));
    }

    public static void checkBlackList(Button submitButton, EditText commentEdit, MaterialCardView parentCard, LinearProgressIndicator progress, FeedActivity feedActivity, AlertDialog dialog, String commentType) {
        // Reads the blacklist document again at submit time instead of using isBlacklisted. The
        // dialog views are passed along so PostSubmitListener can carry on once the read
        // completes.
        feedActivity.firestore.collection("feed_black_list").document(FirebaseAuth.getInstance().getCurrentUser().getUid()).get(1).addOnCompleteListener(new PostSubmitListener(submitButton, commentEdit, parentCard, progress, feedActivity, dialog, commentType));
    }

    public static void loadUserLikes(FeedActivity feedActivity, RefreshCallback refreshCallback) {
        String userId = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // Fetches at most 500 post_likes documents and passes the task, together with
        // refreshCallback, to TaskResultHandler.
        feedActivity.firestore.collection("post_likes").whereEqualTo(userId, "userId").limit(500L).get().addOnCompleteListener(new TaskResultHandler(0, feedActivity, refreshCallback));
    }

    /**
     * Returns the comment dialog to an editable state after a failed submit. It shows a retry
     * message, logs the exception if there is one, hides the progress bar, and re-enables the text
     * field and submit button.
     */
    public static void onSubmitFailure(FeedActivity feedActivity, Exception exception, MaterialCardView commentTypeCard, Button submitButton, EditText commentEdit, LinearProgressIndicator progress) {
        UiMessages.showMessage(feedActivity, "Oops! check internet and re-submit.");
        if (exception != null) {
            // The message is logged under the PostDetailsActivity class tag, not FeedActivity.
            AppLogger.e(PostDetailsActivity.class, exception.getMessage().toString());
        }
        progress.setVisibility(View.GONE);
        commentTypeCard.setEnabled(false);
        commentEdit.setEnabled(true);
        submitButton.setEnabled(true);
    }

    public static void showCommentDialog(FeedActivity feedActivity, String commentType) {
        // Spinner choices in display order. The spinner is handed to SubmitCommentListener along
        // with the other dialog views.
        String[] dropdownItems = {"Sales","Commission","Safety And Security","Attendant Wanted","Registration","Other"};
        DialogBuilder builder = new DialogBuilder(feedActivity);

        View dialogView = feedActivity.getLayoutInflater().inflate(R.layout.dialog_add_comment, null);
        LinearProgressIndicator progress = dialogView.findViewById(R.id.progress_circular);
        MaterialCardView voicePlayLayout = dialogView.findViewById(R.id.v_layout);
        ImageButton recordButton = dialogView.findViewById(R.id.btnRec);
        ImageButton discardButton = dialogView.findViewById(R.id.btnPlay);
        LottieAnimationView recordingInProgress = dialogView.findViewById(R.id.recording_in_progress);
        ViewGroup commentTypeTIL = dialogView.findViewById(R.id.til2);
        Spinner commentTypeDropDown = dialogView.findViewById(R.id.spinner_ct);
        TextView hintTextView = dialogView.findViewById(R.id.mhint);
        EditText commentEdit = dialogView.findViewById(R.id.edit_comment);
        Button cancelButton = dialogView.findViewById(R.id.cancelButton);
        Button submitButton = dialogView.findViewById(R.id.submitButton);

        ArrayAdapter dropDownAdapter = new ArrayAdapter(feedActivity.getApplicationContext(), android.R.layout.simple_spinner_dropdown_item , dropdownItems );
        commentTypeDropDown.setAdapter(dropDownAdapter);

        recordButton.setOnClickListener(new VoiceNoteRecordListener(feedActivity, recordButton, recordingInProgress, discardButton));
        discardButton.setOnClickListener(new VoiceNoteRecordListener(feedActivity, discardButton, recordButton, recordingInProgress));

        // Only the exact string "AUDIO_COMMENT_TYPE" selects the voice layout. Any other
        // commentType shows the text field and the type dropdown.
        if(commentType.equals("AUDIO_COMMENT_TYPE")){
            hintTextView.setVisibility(View.VISIBLE);
            hintTextView.setText("Click the record button to record your voice message and submit.");
            commentEdit.setVisibility(View.GONE);
            commentTypeTIL.setVisibility(View.GONE);
            voicePlayLayout.setVisibility(View.VISIBLE);

            // Stays true only if every permission passes the check. If RECORD_AUDIO is granted but
            // READ_EXTERNAL_STORAGE is not, it turns false and one launch is made.
            boolean allGranted = true;
            // Stops at the first missing permission and asks for all three in one launch, so the
            // user sees a single request.
            for (String str : requiredPermissions) {
                if (ContextCompat.checkSelfPermission(feedActivity, str) == PackageManager.PERMISSION_GRANTED) {
                    AppLogger.d(FeedActivity.class, "Permission already granted: " + str);
                } else {
                    AppLogger.d(FeedActivity.class, "Permission is not granted: " + str);
                    AppLogger.d(FeedActivity.class, "Launching multiple contract permission launcher for ALL required permissions");
                    feedActivity.permissionLauncher.launch(requiredPermissions);
                    allGranted = false;
                    break;
                }
            }
            if (allGranted) {
                AppLogger.d(FeedActivity.class, "All permissions are already granted");
            }
        } else {
            hintTextView.setVisibility(View.GONE);
            voicePlayLayout.setVisibility(View.GONE);
            commentEdit.setVisibility(View.VISIBLE);
            commentTypeTIL.setVisibility(View.VISIBLE);
        }

        AlertParams params = builder.params;
        params.view = dialogView;
        // Not cancelable, so a back press or a touch outside does not close the dialog. The cancel
        // button or other listeners must do it.
        params.cancelable = false;

        AlertDialog dialog = builder.create();

        // Set on the created dialog before show(), so every way the dialog closes passes through
        // RecorderDismissListener.
        dialog.setOnDismissListener(new RecorderDismissListener(feedActivity, 0));

        cancelButton.setOnClickListener(new DialogDismissListener(dialog, 0));
        // Every view the submit path needs is handed over here, including the dialog, so that
        // listener can drive progress, errors and dismissal.
        submitButton.setOnClickListener(new SubmitCommentListener(feedActivity, commentType, voicePlayLayout, commentTypeDropDown, submitButton, commentEdit, progress, dialog));

        dialog.show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with RESULT_OK reloads the feed.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            fetchFeed();
        }
    }
}
