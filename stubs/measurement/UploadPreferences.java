// Plain type standing in for Google Analytics measurement internals (library internal; never created by a screen).
package measurement;

public class UploadPreferences {
    public LongPreference firstStartTime;
    public UploadPreferences(UploadController a0) {}
    public void initialize() {}
}
