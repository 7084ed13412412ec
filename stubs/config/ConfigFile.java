// Plain type standing in for library config internals (Firestore, datatransport) (library internal; never created by a screen).
package config;

public class ConfigFile {
    public android.content.Context context;
    public String fileName;
}
