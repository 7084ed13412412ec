// Plain type standing in for Play Services ProviderInstaller internals (library internal; never created by a screen).
package security;

public class SslProviderInstaller {
    public static security.SslProviderInstaller apiAvailability = new security.SslProviderInstaller();
    public static void install(android.content.Context a0) {}
    public void resolveError(java.lang.Integer a0, android.content.Context a1, java.lang.String a2) {}
}
