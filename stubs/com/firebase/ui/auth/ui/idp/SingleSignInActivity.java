// Plain type standing in for FirebaseUI's sign-in activity internals (library internal; never created by a screen).
package com.firebase.ui.auth.ui.idp;

public class SingleSignInActivity extends I1.c_2 {
    public SingleSignInActivity.E e;
    public static class E {
        public void k(F1.i_2 a0) {}
        public void k(Object a0) {}
    }
}
