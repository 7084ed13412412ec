/*
 * Shows Firebase Storage upload progress as a percentage on a SubmitCommentListener's progress
 * bar, and both modes do the same thing.
 */
package app.ui2;

import android.view.View;

public final class UploadProgressListener implements com.google.firebase.storage.OnProgressListener {
    public final int mode;

    /**
     * Declared as a click listener, but it must be a SubmitCommentListener because onProgress
     * casts it.
     */
    public final View.OnClickListener listener;

    public UploadProgressListener(View.OnClickListener onClickListener, int mode) {
        this.mode = mode;
        this.listener = onClickListener;
    }

    public final void onProgress(com.google.firebase.storage.UploadTask.TaskSnapshot snapshot) {
        switch (this.mode) {
            case 0:
                ((SubmitCommentListener) this.listener).progressBar.setProgress((int) ((snapshot.bytesTransferred * 100.0d) / snapshot.task.totalByteCount));
                return;
            default:
                ((SubmitCommentListener) this.listener).progressBar.setProgress((int) ((snapshot.bytesTransferred * 100.0d) / snapshot.task.totalByteCount));
                return;
        }
    }
}
