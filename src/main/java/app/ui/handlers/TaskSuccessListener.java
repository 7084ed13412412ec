/*
 * Success callback for Google Play Services tasks. The integer type set at construction picks a
 * branch and also decides how the untyped result and target are read. Only the voice note branches
 * and the default branch use the result: the voice note branches read it as a Uri, and the default
 * branch reads it as dynamic link data. The voice note branches reach the screen through a
 * VoiceNoteUploadListener whose commentListener holds the host and form views. They store the Uri
 * as text and a placeholder message on the host, then carry on with the submit.
 */
package app.ui.handlers;

import app.ui2.SubmitCommentListener;

import app.ui.adapter.FeedAdapter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.belvotia.ussd.activity.FeedActivity;
import com.belvotia.ussd.activity.LoginActivity;
import com.belvotia.ussd.activity.MainActivity;
import com.belvotia.ussd.activity.PostDetailsActivity;
import com.belvotia.ussd.activity.non_google_login.SignUpActivity;
import com.belvotia.ussd.activity.remote_transactions.RemoteTransactionsSettingsActivity;

import prompts.DynamicLinkResult;
import links.DynamicLinkResolver;

import app.callbacks.RequestCompletionHandler;
import app.log.AppLogger;

import app.feed.VoiceNoteUploadListener;

import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import com.google.firebase.firestore.DocumentData;

public final class TaskSuccessListener implements OnSuccessListener {
    public final int type;
    /**
     * A screen, adapter, listener or completion source, depending on type.
     */
    public final Object target;

    public TaskSuccessListener(Object target, int type) {
        this.type=type;
        this.target = target;
    }

    @Override
    public void onSuccess(Object result) {
        switch (type) {
            case 0:
                // After a successful save, the form is enabled again and a toast confirms it.
                RemoteTransactionsSettingsActivity.enableForm((RemoteTransactionsSettingsActivity) target);
                Toast.makeText(((RemoteTransactionsSettingsActivity) target).getApplicationContext(), "Settings Saved.", Toast.LENGTH_LONG).show();
                AppLogger.debug(TaskSuccessListener.class, "Remote transactions settings saved.");
                return;
            case 1:
                ((FeedActivity) ((SubmitCommentListener) ((VoiceNoteUploadListener) target).commentListener).host).pendingAudioUrl = ((Uri) result).toString();
                ((FeedActivity) ((SubmitCommentListener) ((VoiceNoteUploadListener) target).commentListener).host).postContent = "Click play to listen to the voice message. If you can't see the play button, kindly update your app";
                // The feed's pending audio URL and placeholder post text are set before
                // checkBlackList, which receives the comment form views, the dialog and the
                // comment type.
                FeedActivity.checkBlackList(((SubmitCommentListener) ((VoiceNoteUploadListener) target).commentListener).submitButton, ((SubmitCommentListener) ((VoiceNoteUploadListener) target).commentListener).commentInput, ((SubmitCommentListener) ((VoiceNoteUploadListener) target).commentListener).cardView, ((SubmitCommentListener) ((VoiceNoteUploadListener) target).commentListener).progressBar, (FeedActivity) ((SubmitCommentListener) ((VoiceNoteUploadListener) target).commentListener).host, ((SubmitCommentListener) ((VoiceNoteUploadListener) target).commentListener).dialog, ((SubmitCommentListener) ((VoiceNoteUploadListener) target).commentListener).commentType);
                return;
            case 2:
                AppLogger.debug(FeedActivity.class, "Post report count increased by one");
                Toast.makeText(((FeedActivity) target).getApplicationContext(), "Report submitted. Necessary actions will be taken.", Toast.LENGTH_LONG).show();
                return;
            // A completed login opens the main screen; the login screen is not finished here.
            case 3:
                ((LoginActivity) target).startActivity(new Intent(((LoginActivity) target), MainActivity.class));
                return;
            case 4:
                ((PostDetailsActivity) ((SubmitCommentListener) ((VoiceNoteUploadListener) target).commentListener).host).voiceMessageFile = ((Uri) result).toString();
                ((PostDetailsActivity) ((SubmitCommentListener) ((VoiceNoteUploadListener) target).commentListener).host).commentText = "Click play to listen to the voice message. If you can't see the play button, kindly update your app";
                // Works like the feed branch but on the post details screen, and the listener's
                // selector is passed on as document data.
                PostDetailsActivity.submitComment(((SubmitCommentListener) ((VoiceNoteUploadListener) target).commentListener).submitButton, ((SubmitCommentListener) ((VoiceNoteUploadListener) target).commentListener).commentInput, ((SubmitCommentListener) ((VoiceNoteUploadListener) target).commentListener).cardView, ((SubmitCommentListener) ((VoiceNoteUploadListener) target).commentListener).progressBar, (PostDetailsActivity) ((SubmitCommentListener) ((VoiceNoteUploadListener) target).commentListener).host, ((SubmitCommentListener) ((VoiceNoteUploadListener) target).commentListener).dialog, ((SubmitCommentListener) ((VoiceNoteUploadListener) target).commentListener).commentType, (DocumentData) ((SubmitCommentListener) ((VoiceNoteUploadListener) target).commentListener).selector);
                return;
            case 5:
                // Success counterpart of the sign-up failure branch: it logs the same event with
                // STATUS SUCCESS and then opens the main screen.
                Bundle params = new Bundle();
                params.putString("TYPE", "SIGN UP");
                params.putString("STATUS", "SUCCESS");
                ((SignUpActivity) ((RequestCompletionHandler) target).target).analytics.logEvent("non_google_service_login", params);
                ((SignUpActivity) ((RequestCompletionHandler) target).target).setLoading(false);
                Intent intent = new Intent(((SignUpActivity) ((RequestCompletionHandler) target).target), MainActivity.class);
                ((SignUpActivity) ((RequestCompletionHandler) target).target).startActivity(intent);
                return;
            // Reloads the feed through the adapter's activity.
            case 6:
                ((FeedAdapter) target).activity.fetchFeed();
                return;
            default:
                // The result is pending dynamic link data, wrapped in a DynamicLinkResult and used
                // to complete the target's task; a TaskCompletionSource accepts setResult only
                // once, so a second call would throw.
                PendingDynamicLinkData data = (PendingDynamicLinkData) result;
                AppLogger.debug(DynamicLinkResolver.class, "dynamicLinkData=" + data);
                DynamicLinkResult res = new DynamicLinkResult(data);
                ((TaskCompletionSource) target).setResult(res);
        }
    }
}
