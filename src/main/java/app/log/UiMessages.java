package app.log;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages to the user, shown as a long toast.
 */
public final class UiMessages {

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showMessage(Context context, String message) {
        show(context, message);
    }

    public static void showToast(Context context, String message) {
        show(context, message);
    }
}
