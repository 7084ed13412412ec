// Plain type standing in for Firebase In-App Messaging display internals (library internal; never created by a screen).
package fiamdisplay;

public class FiamLogger {
    public static void logInset(String a0, int a1, int a2) {}
    public static void warn(String a0) {}
}
