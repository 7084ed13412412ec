// Plain type standing in for Firebase In-App Messaging callback internals (library internal; never created by a screen).
package K4;

public class q {
    public static Object CLICK;
}
