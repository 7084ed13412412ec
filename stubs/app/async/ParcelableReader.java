// Plain type standing in for AndroidX BundleCompat parcel helpers (library internal; never created by a screen).
package app.async;

public class ParcelableReader {
    public static Object getParcelable(android.os.Bundle a0, String a1, Class a2) { return null; }
}
