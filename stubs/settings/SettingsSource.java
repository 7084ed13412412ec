// Plain type standing in for Crashlytics settings internals (library internal; never created by a screen).
package settings;

public class SettingsSource {
}
