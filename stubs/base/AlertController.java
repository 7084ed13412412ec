// Plain type standing in for AppCompat's AlertController internals: its dialog, button handler and buttons (library internal; never created by a screen).
package base;

public class AlertController {
    public android.content.DialogInterface dialog;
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
