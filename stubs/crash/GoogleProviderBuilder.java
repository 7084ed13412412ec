// Plain type standing in for Crashlytics internals (library internal; never created by a screen).
package crash;

public class GoogleProviderBuilder {
    public static void await(com.google.android.gms.tasks.Task a0) throws java.util.concurrent.TimeoutException {}
}
