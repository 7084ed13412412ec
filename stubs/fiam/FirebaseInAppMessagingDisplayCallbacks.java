// Plain type standing in for Firebase In-App Messaging's FirebaseInAppMessagingDisplayCallbacks (library internal; never created by a screen).
package fiam;

public interface FirebaseInAppMessagingDisplayCallbacks {
    void messageDismissed(Object a0);
}
