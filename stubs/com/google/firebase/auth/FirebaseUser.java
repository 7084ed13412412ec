// Stands in for Firebase Auth's FirebaseUser: the signed-in account.
package com.google.firebase.auth;

public class FirebaseUser {
    public final Info info;

    /** The user's details as Auth keeps them inside: a and uid are both the uid. */
    public static final class Info {
        public final String a;
        public final String uid;

        Info(String uid) {
            a = uid;
            this.uid = uid;
        }
    }

    public final String email;
    public final String phoneNumber;

    public FirebaseUser(String uid, String email, String phoneNumber) {
        this.info = new Info(uid);
        this.email = email;
        this.phoneNumber = phoneNumber;
    }

    public String getUid() {
        return info.uid;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
