// Stands in for androidx.appcompat.app.AlertDialog.Builder: the code fills its params and create() hands them to the real builder.
package base;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class DialogBuilder extends AlertDialog.Builder {
    public final AlertParams params = new AlertParams();

    public DialogBuilder(Context context) {
        super(context);
    }

    @Override
    public AlertDialog create() {
        setTitle(params.title);
        setCustomTitle(params.customTitleView);
        setMessage(params.message);
        setView(params.view);
        setItems(params.items, params.itemsListener);
        setCancelable(params.cancelable);
        return super.create();
    }
}
