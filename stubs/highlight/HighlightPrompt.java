// Stand-in for MaterialTapTargetPrompt (the prompt's builder, under the name HighlightPrompt): shows its title and description in a small popup on the target view; a tap closes it.
package highlight;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Shows the title and description in a popup below the target, closed by tapping its content,
 * unlike MaterialTapTargetPrompt, which overlays the screen and circles the target.
 */
public class HighlightPrompt {
    public final Activity activity;
    public View target;
    public String title;
    public String description;

    public HighlightPrompt(Activity activity) {
        this.activity = activity;
    }

    public void setTarget(View target) {
        this.target = target;
    }

    public void show() {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(32, 32, 32, 32);
        content.setBackgroundColor(Color.rgb(63, 81, 181));
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(Color.WHITE);
        content.addView(titleView);
        TextView descriptionView = new TextView(activity);
        descriptionView.setText(description);
        descriptionView.setTextColor(Color.WHITE);
        content.addView(descriptionView);
        PopupWindow popup = new PopupWindow(content, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        content.setOnClickListener(v -> popup.dismiss());
        popup.showAsDropDown(target);
    }
}
