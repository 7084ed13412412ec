// Stands in for Firebase Storage's UploadTask (obfuscated): b, c, f add success, failure and progress listeners; m = total bytes.
package com.google.firebase.storage;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class h {
    public final Listeners b = new Listeners(0), c = new Listeners(1), f = new Listeners(2);
    public long m;
    private final Task<m_2> task;

    h(File source, File target) {
        Task<m_2> done;
        try {
            target.getParentFile().mkdirs();
            Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            m = target.length();
            done = Tasks.forResult(new m_2(m, this));
        } catch (IOException e) {
            done = Tasks.forException(e);
        }
        task = done;
    }

    public final class Listeners {
        private final int kind;

        Listeners(int kind) {
            this.kind = kind;
        }

        /** addListener(activity, executor, listener): listeners run on the main thread. */
        @SuppressWarnings("unchecked")
        public void a(Object activity, Object executor, Object listener) {
            if (kind == 0) {
                task.addOnSuccessListener((OnSuccessListener<m_2>) listener);
            } else if (kind == 1) {
                task.addOnFailureListener((OnFailureListener) listener);
            } else {
                task.addOnSuccessListener(s -> ((OnProgressListener) listener).onProgress(s));
            }
        }
    }
}
