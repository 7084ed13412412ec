// Plain type standing in for FirebaseUI's sign-in activity internals (library internal; never created by a screen).
package com.firebase.ui.auth.ui.idp;

public class AuthMethodPickerActivity extends I1.c_2 {
    public AuthMethodPickerActivity.B b;
    public static class B {
        public void k(F1.i_2 a0) {}
    }
}
