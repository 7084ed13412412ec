// Plain type standing in for library config internals (Firestore, datatransport) (library internal; never created by a screen).
package config;

public class ConfigFile {
    public config.ConfigFile.Context context;
    public java.io.FileInputStream fileName;
    public static class Context {
        public Object openFileInput(Object a0) { return null; }
    }
}
