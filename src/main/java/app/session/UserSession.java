package app.session;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

/**
 * The signed-in agent. The app keys everything by the Firebase Auth uid: the users/{uid} document,
 * the "user" field of posts, gigs and comments, and the agent id sent to cloud functions. Every
 * getter returns that uid, or null when nobody is signed in.
 */
public final class UserSession {

    public static String getUserId() {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        return user == null ? null : user.getUid();
    }

    public static String current() {
        return getUserId();
    }

    public static String currentUserId() {
        return getUserId();
    }

    public static String getCurrentUserId() {
        return getUserId();
    }

    public static String getUser() {
        return getUserId();
    }

    public static String getCurrentUser() {
        return getUserId();
    }

    public static String getAgentId() {
        return getUserId();
    }

    // Ownership checks compare it with the "user" field that posts and comments store.
    public static String getPhoneNumber() {
        return getUserId();
    }
}
