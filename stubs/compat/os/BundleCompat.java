// Plain type standing in for AndroidX BundleCompat.getParcelable, which the served core does not have yet (library internal; never created by a screen).
package compat.os;

public class BundleCompat {
    public static Object getParcelable(android.os.Bundle a0, String a1, Class a2) { return null; }
}
