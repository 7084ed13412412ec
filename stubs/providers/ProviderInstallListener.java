// Plain type standing in for Play Services ProviderInstaller internals (library internal; never created by a screen).
package providers;

public class ProviderInstallListener {
}
