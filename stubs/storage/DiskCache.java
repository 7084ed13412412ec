// Plain type standing in for Volley's DiskBasedCache (library internal; never created by a screen).
package storage;

public class DiskCache {
    public DiskCache(Object a0) {}
}
