// Stand-in for MaterialTapTargetPrompt, under the name MainActivity imports: the same prompt as highlight.HighlightPrompt.
package highlight;

import android.app.Activity;

public class HintDialog extends HighlightPrompt {

    public HintDialog(Activity activity) {
        super(activity);
    }
}
