/*
 * Shows one feed post with its comments and lets the user add a text or voice comment. onCreate
 * wires the views and list adapter, starts Firestore reads for the post named by the feedID extra
 * and for the current user's document in feed_black_list, sets the recording file path and
 * registers the permission launcher; the read results go to listener objects that receive this
 * activity. showCommentDialog opens a non-cancelable dialog whose submit listener is given the
 * same values submitComment takes, and submitComment writes one comment document and hands success
 * or failure to listeners. showCommentError restores the form after a failed write, and
 * loadComments empties the list and queries the comment collection again; both submitComment and
 * loadComments pick that collection from the same developer preference.
 */
package com.belvotia.ussd.activity;

import com.google.firebase.firestore.model.Document;

import androidx.core.content.ContextCompat;

import androidx.activity.result.ActivityResultLauncher;
import app.callbacks.CompleteHandler;
import app.callbacks.TaskResultListener;
import app.log.AppLogger;
import app.log.AppUtils;
import app.log.UiMessages;
import adapter.ListItemListener;
import app.ui.adapter.MultiTypeAdapter;
import app.ui2.AudioRecordClickListener;
import app.ui2.CommentSubmitSuccessListener;
import app.ui2.CommentTypeClickListener;
import app.ui2.DialogDismissListener;
import app.ui2.TaskResultHandler;
import app.ui2.FailureHandler;
import app.ui2.RecorderDismissListener;
import app.ui2.SubmitCommentListener;

import base.DialogBuilder;
import support.PermissionResultHandler;

import app.time.DateRequest;

import androidx.activity.result.contract.ActivityResultContracts;

import util.PrefsHelper;

import app.session.UserSession;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.keenfin.audioview.AudioView;
import com.belvotia.ussd.R;

import base.AlertParams;
import base.ActivityHost;
import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.firebase.firestore.DocumentData.ServerTimestampBehavior;

import audio.AudioReadyListener;

import java.util.Objects;

import com.google.firebase.firestore.DocumentData;
import com.google.firebase.firestore.FieldPath;

import com.google.firestore.v1.Value;

public class PostDetailsActivity extends ActivityHost implements ListItemListener {
  /**
   * Requested together: showCommentDialog launches this whole array as one multiple-permission
   * request as soon as any single entry is missing.
   */
  public static final String[] permissions = {
    Manifest.permission.RECORD_AUDIO,
    Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.WRITE_EXTERNAL_STORAGE,
  };
  public MultiTypeAdapter adapter;
  /**
   * Registered in onCreate, because the activity result API requires registration before the
   * activity starts; showCommentDialog only launches it.
   */
  public ActivityResultLauncher permissionLauncher;
  public DocumentData post;
  public FirebaseFirestore firestore;
  public StorageReference storageRef;
  public LinearProgressIndicator progressIndicator;
  public AudioView audioView;
  public RecyclerView recyclerView;
  public FloatingActionButton recordButton, submitButton;
  public LinearLayout actionLayout;
  public TextView titleText, statusText, detailText;
  /**
   * Backing list for the comment rows; onCreate gives this same object to the adapter, so clearing
   * it empties what the adapter draws.
   */
  public final ArrayList items = new ArrayList<>();

  /**
   * Used as the comment body of every submitted comment; submitComment reads this field, not the
   * dialog's text box.
   */
  public String commentText =
      "Click play to listen to the voice message. If you can't see the play button, kindly update your app";
  public String voiceMessageFile = null;
  public String voiceNoteState = "No_Audio";
  /**
   * Static, so it is shared by every instance of the activity; each onCreate overwrites it with
   * the cache-directory file path.
   */
  public static String recordingPath = null;
  public static String playbackPath = null;
  public MediaRecorder recorder = null;
  public MediaPlayer player = null;
  public boolean isBlacklisted = false;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.post_details_activity);

    audioView = findViewById(R.id.audioView);
    progressIndicator = findViewById(R.id.progress_indicator);
    // Shown from the start, while the post and blacklist reads are in flight.
    progressIndicator.setVisibility(View.VISIBLE);
    recyclerView = findViewById(R.id.recyclerView_comments);
    actionLayout = findViewById(R.id.commentLayout);
    titleText = findViewById(R.id.post_detail_title_text);
    statusText = findViewById(R.id.status_text);
    detailText = findViewById(R.id.info_text);
    TextView footerText = findViewById(R.id.text_view_footer);
    recordButton = findViewById(R.id.fab_record_comment);
    submitButton = findViewById(R.id.fab_submit_comment);

    RecyclerView.LayoutManager manager = new LinearLayoutManager(getApplicationContext());
    recyclerView.setLayoutManager(manager);
    recyclerView.setHasFixedSize(true);
    adapter = new MultiTypeAdapter(1);
    // The adapter shares the items list instead of holding a copy, and gets this activity as its
    // host.
    adapter.items = items;
    adapter.host = this;
    recyclerView.setAdapter(adapter);
    // Starts null; until a post is assigned, showCommentDialog returns without building a dialog.
    post = null;

    firestore = FirebaseFirestore.getInstance();
    storageRef = FirebaseStorage.getInstance().getReference();
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      // A feedID of "00000" is treated like a missing extra: no post is fetched here, so post
      // stays null.
      if (bundle.containsKey("feedID")
          && !bundle.getString("feedID").equals("00000")) {
        String id = bundle.getString("feedID");
        // The post is read from the collection AppUtils picks for this context, and its id is
        // passed to the completion handler together with the activity.
        firestore
            .collection(AppUtils.getFeedCollection(this))
            .document(id)
            .get(1)
            .addOnCompleteListener(new TaskResultHandler(2, this, id));
      }
    }

    // Runs on every open, whether or not a post id was supplied; the document key is the signed-in
    // user's uid.
    firestore
        .collection("feed_black_list")
        .document(FirebaseAuth.getInstance().getCurrentUser().getUid())
        .get(1)
        .addOnCompleteListener(new TaskResultListener(this, 2));

    // Every recording uses this one fixed path in the app's external cache directory.
    recordingPath = getExternalCacheDir().getAbsolutePath();
    recordingPath += "/audioRecord.3gp";

    audioView.setOnAudioViewListener(new AudioReadyListener(this, 3));

    // Both buttons use the same listener class, told apart only by the second argument.
    submitButton.setOnClickListener(new CommentTypeClickListener(this, 0));

    recordButton.setOnClickListener(new CommentTypeClickListener(this, 1));

    // Initialize the ActivityResultLauncher member variable
    permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new PermissionResultHandler(this, 3));
  }

  /**
   * Builds and shows the comment dialog for a post: AUDIO_COMMENT_TYPE shows the recording card
   * and hides the text box, and any other value does the reverse. The dialog opens whether or not
   * the permissions are granted.
   */
  public static void showCommentDialog(PostDetailsActivity context, DocumentData post, String commentType) {

    // This will be changed by the value of the commentType parameter
    String helperText = "Click the record button to record your voice message.";

    // Without a loaded post there is nothing to comment on, so no dialog is built.
    if (post == null) {
      return;
    }

    final DialogBuilder builder = new DialogBuilder(context);
    final View view =
        context.getLayoutInflater().inflate(R.layout.comment_dialog_layout, null);
    final LinearProgressIndicator progressBar = view.findViewById(R.id.progress_indicator);
    final MaterialCardView recordingLayout = view.findViewById(R.id.recording_layout);
    final ImageButton recorderButton = view.findViewById(R.id.record_recording);
    final ImageButton playerButton = view.findViewById(R.id.play_recording);
    final LottieAnimationView recorderAnimationView =
            view.findViewById(R.id.lottieAnimationView);
    final TextView descriptionText = view.findViewById(R.id.text_view_description);
    final EditText commentBox = view.findViewById(R.id.edit_text_comment);
    final Button cancelButton = view.findViewById(R.id.button_cancel);
    final Button submitButton = view.findViewById(R.id.button_submit);

    // Record and play buttons get the same listener class, with the views passed in a different
    // order.
    recorderButton.setOnClickListener(new AudioRecordClickListener(context, recorderButton, recorderAnimationView, playerButton));
    playerButton.setOnClickListener(new AudioRecordClickListener(context, playerButton, recorderButton, recorderAnimationView));

    if(commentType.equals("AUDIO_COMMENT_TYPE")){
      helperText = "Click the record button to record your voice message.";
      recordingLayout.setVisibility(View.VISIBLE);
      commentBox.setVisibility(View.GONE);

      boolean allGranted = true;
      // Stops at the first missing permission and requests the full array in one launch; for
      // example, if only RECORD_AUDIO is granted, READ_EXTERNAL_STORAGE triggers the request and
      // all three are asked for.
      for (String permission : permissions) {
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
          AppLogger.debug(PostDetailsActivity.class, "Permission is not granted: " + permission);
          // Use the launcher that can handle multiple permissions
          AppLogger.debug(PostDetailsActivity.class, "Launching multiple contract permission launcher for ALL required permissions");
          // Launch the request using the initialized launcher
          context.permissionLauncher.launch(permissions);
          allGranted = false;
          break;
        } else {
          AppLogger.debug(PostDetailsActivity.class, "Permission already granted: " + permission);
        }
      }
      if (allGranted) {
        AppLogger.debug(PostDetailsActivity.class, "All permissions are already granted");
      }

    } else {
      helperText = "Type in your comment and click submit to post your comment.";
      recordingLayout.setVisibility(View.GONE);
      commentBox.setVisibility(View.VISIBLE);
    }

    descriptionText.setText(helperText);
    AlertParams params = builder.params;
    params.view = view;
    // Not cancelable, so a back press or an outside tap does not close it; the cancel listener and
    // the submit listener both hold the dialog reference.
    params.cancelable = false;
    final AlertDialog alertDialog = builder.create();

    // Runs on every dismissal, whichever path closed the dialog.
    alertDialog.setOnDismissListener(new RecorderDismissListener(context, 1));
    cancelButton.setOnClickListener(new DialogDismissListener(alertDialog, 1));

    submitButton.setOnClickListener(new SubmitCommentListener(submitButton, commentBox, recordingLayout, progressBar, context, alertDialog, commentType, post));

    alertDialog.show();
  }

  /**
   * Clears the list and queries comments for postId ordered by timestamp, from feed_comments or,
   * when the developer feed preference is on, feed_comments_developer_version; the query result
   * goes to CompleteHandler with this activity.
   */
  public static void loadComments(PostDetailsActivity context, String postId){
    context.progressIndicator.setVisibility(View.VISIBLE);
    context.items.clear();
    MultiTypeAdapter adapter = context.adapter;
    // adapter.items is the same list as context.items after onCreate, so this clear usually finds
    // it already empty; notifyDataSetChanged still redraws the emptied list before the query
    // result arrives.
    adapter.items.clear();
    adapter.notifyDataSetChanged();

    // Defaults to false when the preference was never written.
    Boolean useDeveloperVersion = PrefsHelper.getPrefs(context).getBoolean("developer_setting_use_developer_feed", false);
    String collectionName = "feed_comments";
    if (useDeveloperVersion) collectionName = "feed_comments_developer_version";
    context.firestore
            .collection(collectionName)
            .whereEqualTo(postId, "post_id")
            .orderBy(1, "timestamp")
            .get().addOnCompleteListener(new CompleteHandler(context, 2));
  }

  /**
   * Writes one comment document and leaves the outcome to listeners: the success listener gets the
   * post's current initial_comments list, the post, the progress bar and the dialog, and the
   * failure listener gets the same widgets that showCommentError takes.
   */
  public static void submitComment(Button submitButton, EditText commentBox, MaterialCardView recordingLayout, LinearProgressIndicator progressBar, PostDetailsActivity context,
                                   AlertDialog alertDialog, String commentType, DocumentData post) {
    // Read the post's current "initial_comments" list, or null when the field is absent
    FieldPath fieldPath = FieldPath.fromDotSeparatedPath("initial_comments");
    Objects.requireNonNull(ServerTimestampBehavior.DEFAULT, "Provided serverTimestampBehavior value must not be null.");
    Document document = post.doc;
    Value value;
    Object converted;
    // Reads the field straight from the post's underlying document; a post with no backing
    // document, or without the field, yields null, and casting null to List succeeds.
    if (document != null && (value = document.value.get(fieldPath.internalPath)) != null) {
      converted = value.value;
    } else {
      converted = null;
    }
    List arrayList = (List) converted;

    // post_creator_id copies the post's user field, while user is the current session phone
    // number; commentBox is not read here and is only passed on to the failure listener.
    Map data = new HashMap<>();
    data.put("post_id", post.getId());
    data.put("user", UserSession.getPhoneNumber());
    data.put("post_creator_id", post.getString("user"));
    data.put("comment", context.commentText);

    // Only audio comments carry voice_message_file, holding whatever voiceMessageFile contains at
    // submit time, which is null if nothing has set it.
    if(commentType.equals("AUDIO_COMMENT_TYPE")){
      data.put("voice_message_file", context.voiceMessageFile);
    }
    // The timestamp is built from the device's current Date at submit time.
    data.put("timestamp", new DateRequest(new Date()));

    // Same preference and collection choice as loadComments, so comments are written to the
    // collection they are later read from.
    Boolean useDeveloperVersion = PrefsHelper.getPrefs(context).getBoolean("developer_setting_use_developer_feed", false);
    String collectionName = "feed_comments";
    if (useDeveloperVersion) collectionName = "feed_comments_developer_version";
    context.firestore
            .collection(collectionName)
            .add(data)
            .addOnSuccessListener(new CommentSubmitSuccessListener(context, arrayList, post, progressBar, alertDialog))
            .addOnFailureListener(new FailureHandler(context, recordingLayout, submitButton, commentBox, progressBar));

  }

  /**
   * Shows a message to the user and logs the exception text, hides the progress bar, and
   * re-enables the text box and submit button so the user can try again; the recording card is set
   * disabled.
   */
  public static void showCommentError(PostDetailsActivity context, Exception e, MaterialCardView recordingLayout, Button submitButton, EditText commentBox, LinearProgressIndicator progressBar){
    UiMessages.show(context, "Oops! check internet and re-submit.");
    AppLogger.error(PostDetailsActivity.class, e.getMessage().toString());
    progressBar.setVisibility(View.GONE);
    recordingLayout.setEnabled(false);
    commentBox.setEnabled(true);
    submitButton.setEnabled(true);
  }
}
