// Plain type standing in for Firebase In-App Messaging logging internals (library internal; never created by a screen).
package diagnostics;

public class FiamLogger {
    public static void logDimensions(String a0, int a1, int a2) {}
}
