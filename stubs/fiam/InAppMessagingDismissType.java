// Plain type standing in for Firebase In-App Messaging's InAppMessagingDismissType (library internal; never created by a screen).
package fiam;

public class InAppMessagingDismissType {
    public static Object CLICK;
}
