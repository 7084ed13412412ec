// Plain type standing in for Play Services' lifecycle fragment internals: the lifecycle step reached and the saved state (library internal; never created by a screen).
package com.google.android.gms.common.api.internal;

public class LifecycleFragmentState {
    public int lifecycleState;
    public android.os.Bundle savedState;
}
