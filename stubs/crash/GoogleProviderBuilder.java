// Plain type standing in for a library internal (library internal; never created by a screen).
package crash;

public class GoogleProviderBuilder {
    public static void await(com.google.android.gms.tasks.Task a0) {}
}
