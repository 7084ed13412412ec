package app.feed;

import app.callbacks.FailureHandler;
import app.ui.handlers.TaskFailureListener;
import app.ui.handlers.TaskSuccessListener;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.StorageReference;

/**
 * Success of a voice-note upload: reads the file's download address, which then goes with the
 * comment. Kind 1: a feed post (TaskSuccessListener 1, FailureHandler 2); kind 2: a comment on a
 * post (TaskSuccessListener 4, TaskFailureListener 5).
 */
public final class VoiceNoteUploadListener implements OnSuccessListener {
    public final int kind;
    public final StorageReference reference;
    public final Object commentListener;

    public VoiceNoteUploadListener(int kind, StorageReference reference, Object commentListener) {
        this.kind = kind;
        this.reference = reference;
        this.commentListener = commentListener;
    }

    @Override
    public final void onSuccess(Object snapshot) {
        if (kind == 1) {
            reference.getDownloadUrl().addOnSuccessListener(new TaskSuccessListener(this, 1)).addOnFailureListener(new FailureHandler(this, 2));
        } else {
            reference.getDownloadUrl().addOnSuccessListener(new TaskSuccessListener(this, 4)).addOnFailureListener(new TaskFailureListener(this, 5));
        }
    }
}
