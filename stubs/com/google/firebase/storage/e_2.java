// Stands in for Firebase Storage's StorageReference under its obfuscated name.
package com.google.firebase.storage;

import java.io.File;

public class e_2 extends StorageReference {
    e_2(File root, String path) {
        super(root, path);
    }
}
