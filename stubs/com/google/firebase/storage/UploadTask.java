// Stands in for Firebase Storage's UploadTask: successManager, failureManager and progressManager take the listeners.
package com.google.firebase.storage;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class UploadTask {
    public final TaskListenerImpl successManager = new TaskListenerImpl(0), failureManager = new TaskListenerImpl(1), progressManager = new TaskListenerImpl(2);
    public long totalByteCount;
    private final Task<TaskSnapshot> task;

    /**
     * The copy runs at once in the constructor, unlike Firebase, whose upload runs in the
     * background after putFile returns.
     */
    UploadTask(File source, File target) {
        Task<TaskSnapshot> done;
        try {
            target.getParentFile().mkdirs();
            Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            totalByteCount = target.length();
            done = Tasks.forResult(new TaskSnapshot(totalByteCount, this));
        } catch (IOException e) {
            done = Tasks.forException(e);
        }
        task = done;
    }

    public final class TaskListenerImpl {
        private final int kind;

        TaskListenerImpl(int kind) {
            this.kind = kind;
        }

        /** Listeners run on the main thread. */
        @SuppressWarnings("unchecked")
        public void addListener(Object activity, Object executor, Object listener) {
            if (kind == 0) {
                task.addOnSuccessListener((OnSuccessListener<TaskSnapshot>) listener);
            } else if (kind == 1) {
                task.addOnFailureListener((OnFailureListener) listener);
            } else {
                // Only one progress event, after success, unlike Firebase's repeated updates
                // during upload.
                task.addOnSuccessListener(s -> ((OnProgressListener) listener).onProgress(s));
            }
        }
    }

    /** An upload's state: the bytes sent and the task (task.totalByteCount is the whole size). */
    public static class TaskSnapshot {
        public final long bytesTransferred;
        public final UploadTask task;

        TaskSnapshot(long bytesTransferred, UploadTask task) {
            this.bytesTransferred = bytesTransferred;
            this.task = task;
        }
    }
}
