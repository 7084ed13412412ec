// Plain type standing in for Firebase In-App Messaging logging internals (library internal; never created by a screen).
package O4;

public class c_2 {
    public static void a(String a0) {}
}
