// Plain type standing in for FirebaseUI's ResourceObserver (library internal; never created by a screen).
package com.firebase.ui.auth.viewmodel;

import com.firebase.ui.auth.ui.HelperActivityBase;

public abstract class ResourceObserver {
    public ResourceObserver(HelperActivityBase activity) {}

    public abstract void onFailure(Exception e);

    public abstract void onSuccess(Object o);
}
