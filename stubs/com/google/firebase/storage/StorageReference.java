// Stands in for Firebase Storage's StorageReference: one file path under the storage folder.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;

public class StorageReference {
    final File root;
    public final String path;

    StorageReference(File root, String path) {
        this.root = root;
        this.path = path;
    }

    public StorageReference child(String child) {
        return new StorageReference(root, (path + "/" + child).replaceAll("/+", "/").replaceAll("^/|/$", ""));
    }

    /** Copies the file now; the task's listeners hear the outcome. */
    public UploadTask putFile(Uri file) {
        return new UploadTask(new File(file.getPath()), new File(root, path));
    }

    public Task<Uri> getDownloadUrl() {
        File file = new File(root, path);
        return file.isFile() ? Tasks.forResult(Uri.fromFile(file)) : Tasks.forException(new FileNotFoundException("Object does not exist at location: " + path));
    }
}
