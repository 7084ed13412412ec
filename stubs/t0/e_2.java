// Plain type standing in for AndroidX ListPreferenceDialogFragmentCompat internals (library internal; never created by a screen).
package t0;

public class e_2 {
    public Object A;
    public Object z;
}
