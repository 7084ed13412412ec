// Stands in for Firebase Storage's OnProgressListener: hears an upload's progress.
package com.google.firebase.storage;

public interface OnProgressListener {
    void onProgress(UploadTask.TaskSnapshot snapshot);
}
