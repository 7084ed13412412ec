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

    /** child(path). */
    public e_2 a(String child) {
        return new e_2(root, (path + "/" + child).replaceAll("/+", "/").replaceAll("^/|/$", ""));
    }

    /** putFile(uri): copies the file now; the task's listeners hear the outcome. */
    public h d(Uri file) {
        return new h(new File(file.getPath()), new File(root, path));
    }

    public Task<Uri> getDownloadUrl() {
        File file = new File(root, path);
        return file.isFile() ? Tasks.forResult(Uri.fromFile(file)) : Tasks.forException(new FileNotFoundException("Object does not exist at location: " + path));
    }
}
