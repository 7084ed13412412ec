// Plain type standing in for Play Services ProviderInstaller internals (library internal; never created by a screen).
package security;

public class SslProviderInstaller {
    public static SslProviderInstaller apiAvailability;
    public static void install(android.content.Context a0) {}
    public void resolveError(Integer a0, android.content.Context a1, String a2) {}
}
