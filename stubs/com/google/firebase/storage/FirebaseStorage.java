// Stands in for Firebase Storage: files kept under the app's files folder (firebase_storage/).
package com.google.firebase.storage;

import com.belvotia.ussd.MBanqerApplication;

import java.io.File;

public class FirebaseStorage {
    private static final FirebaseStorage instance = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return instance;
    }

    public StorageReference getReference() {
        File files = MBanqerApplication.instance != null ? MBanqerApplication.instance.getFilesDir() : new File(System.getProperty("java.io.tmpdir"));
        return new StorageReference(new File(files, "firebase_storage"), "");
    }
}
