// Plain type standing in for Firebase In-App Messaging internals (library internal; never created by a screen).
package fiam;

public class FiamTask {
    public android.app.Activity activity;
    public FiamContext context;
    public fiamviews.BindingWrapper fragment;
}
