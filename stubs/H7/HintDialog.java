// Stand-in for MaterialTapTargetPrompt under the name H7.HintDialog: attachTo = setTarget, message = the description.
package H7;

import android.app.Activity;
import android.view.View;

import highlight.HighlightPrompt;

public class HintDialog extends HighlightPrompt {
    public String message;

    public HintDialog(Activity activity) {
        super(activity);
    }

    public void attachTo(View target) {
        setTarget(target);
    }

    @Override
    public void show() {
        description = message;
        super.show();
    }
}
