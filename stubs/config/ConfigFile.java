// Plain type standing in for a library internal (library internal; never created by a screen).
package config;

public class ConfigFile {
    public config.ConfigFile.Context context;
    public java.io.FileInputStream fileName;
    public static class Context {
        public Object openFileInput(Object a0) { return null; }
    }
}
