// Plain type standing in for a library internal (library internal; never created by a screen).
package fiam;

public class FiamTask {
    public android.app.Activity activity;
    public fiam.FiamContext context;
    public binding.MessageFragment fragment;
}
