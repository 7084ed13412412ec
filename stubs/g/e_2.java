// Plain type standing in for AppCompat AlertController.AlertParams internals (library internal; never created by a screen).
package g;

public class e_2 {
    public boolean[] t;
    public android.content.DialogInterface.OnMultiChoiceClickListener x;
}
