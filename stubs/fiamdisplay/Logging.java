// Plain type standing in for Firebase In-App Messaging display's Logging (library internal; never created by a screen).
package fiamdisplay;

public class Logging {
    public static void logd(String a0) {}
    public static void logdPair(String a0, int a1, int a2) {}
    public static void loge(String a0) {}
}
