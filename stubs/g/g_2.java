// Plain type standing in for AppCompat AlertController internals (library internal; never created by a screen).
package g;

public class g_2 {
    public android.content.DialogInterface b;
}
