// Plain type standing in for AppCompat's AlertController internals (library internal; never created by a screen).
package app.dialog;

public class AlertParams {
    public boolean cancelable;
    public Object message;
    public Object title;
    public Object view;
}
