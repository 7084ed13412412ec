// Plain type standing in for Firebase A/B Testing's FirebaseABTesting (library internal; never created by a screen).
package abt;

public class FirebaseABTesting {
    public FirebaseABTesting(AnalyticsConnectorProvider a0, String a1) {}
}
