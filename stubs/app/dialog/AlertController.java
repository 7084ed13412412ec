// Plain type standing in for AppCompat's AlertController internals (library internal; never created by a screen).
package app.dialog;

public class AlertController {
    public Object dialog;
    public AlertController.Handler handler;
    public Object negativeButton;
    public android.os.Message negativeMessage;
    public Object neutralButton;
    public android.os.Message neutralMessage;
    public Object positiveButton;
    public android.os.Message positiveMessage;
    public static class Handler {
        public android.os.Message obtainMessage(int a0, Object a1) { return null; }
    }
}
