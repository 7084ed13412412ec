// Plain type standing in for FirebaseUI's provider/observer internals (library internal; never created by a screen).
package R1;

public class c_2 {
    public void i(com.google.firebase.auth.FirebaseAuth a0, com.firebase.ui.auth.ui.idp.AuthMethodPickerActivity a1, String a2) {}
}
