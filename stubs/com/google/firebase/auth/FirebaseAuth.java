// Stands in for Firebase Auth: a current user and email/password accounts kept in memory.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();

    /** Email to {password, uid}. */
    private final Map<String, String[]> accounts = new HashMap<>();

    /** The current user, or null when signed out. */
    private FirebaseUser currentUser;
    /** Tenant id: none. */
    public String tenantId;
    /** The reCAPTCHA actions the email sign-in and sign-up requests carry: none. */
    public RecaptchaAction signInRecaptchaAction, signUpRecaptchaAction;
    /** Id token listeners (public and internal) and auth state listeners; nothing adds to them here. */
    public final List idTokenListeners = new ArrayList(), internalIdTokenListeners = new CopyOnWriteArrayList(), authStateListeners = new ArrayList();

    public static FirebaseAuth getInstance() {
        return instance;
    }

    /** The reCAPTCHA Enterprise manager: none is configured. */
    public recaptcha.RecaptchaManager getRecaptchaManager() {
        return null;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Makes the given account the current user. */
    public synchronized Task<Void> updateCurrentUser(FirebaseUser user) {
        currentUser = user;
        return Tasks.forResult(null);
    }

    public synchronized Task<FirebaseUser> signInWithEmailAndPassword(String email, String password) {
        String[] account = accounts.get(email);
        if (account == null) {
            return Tasks.forException(new FirebaseAuthException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier."));
        }
        if (!account[0].equals(password)) {
            return Tasks.forException(new FirebaseAuthException("ERROR_WRONG_PASSWORD", "The password is invalid or the user does not have a password."));
        }
        currentUser = new FirebaseUser(account[1], email, null);
        return Tasks.forResult(currentUser);
    }

    public synchronized Task<FirebaseUser> createUserWithEmailAndPassword(String email, String password) {
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Tasks.forException(new FirebaseAuthException("ERROR_INVALID_EMAIL", "The email address is badly formatted."));
        }
        if (accounts.containsKey(email)) {
            return Tasks.forException(new FirebaseAuthException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account."));
        }
        if (password.length() < 6) {
            return Tasks.forException(new FirebaseAuthException("ERROR_WEAK_PASSWORD", "The given password is invalid. [ Password should be at least 6 characters ]"));
        }
        accounts.put(email, new String[]{password, UUID.randomUUID().toString().replace("-", "").substring(0, 28)});
        return signInWithEmailAndPassword(email, password);
    }

    /** Refused for an unknown email; no mail leaves this process. */
    public synchronized Task<Void> sendPasswordResetEmail(String email, Object actionCodeSettings) {
        if (!accounts.containsKey(email)) {
            return Tasks.forException(new FirebaseAuthException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier."));
        }
        return Tasks.forResult(null);
    }

    public void signOut() {
        currentUser = null;
    }
}
