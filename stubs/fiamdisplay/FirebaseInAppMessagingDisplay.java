// Plain type standing in for Firebase In-App Messaging's FirebaseInAppMessagingDisplay (library internal; never created by a screen).
package fiamdisplay;

public class FirebaseInAppMessagingDisplay {
    public Object inAppMessage;
    public fiam.FirebaseInAppMessagingDisplayCallbacks callbacks;
    public void dismissFiam(android.app.Activity a0) {}
}
