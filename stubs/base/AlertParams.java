// Stands in for androidx.appcompat.app.AlertController.AlertParams (not public): the fields base.DialogBuilder passes to the real builder.
package base;

import android.content.DialogInterface;
import android.view.View;

public class AlertParams {
    public CharSequence title;
    public View customTitleView;
    public CharSequence message;
    public View view;
    public CharSequence[] items;
    public DialogInterface.OnClickListener itemsListener;
    public boolean cancelable = true;
    public boolean[] checkedItems;
    public DialogInterface.OnMultiChoiceClickListener onCheckboxClickListener;
}
