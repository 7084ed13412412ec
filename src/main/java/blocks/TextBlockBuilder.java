package blocks;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A paragraph of the info page. Unset values (0, false) keep the TextView defaults; a
 * highlighted block is a bold subheading.
 */
public final class TextBlockBuilder extends BlockBuilder {
    public String content;
    public int color;
    /** In sp. */
    public int fontSize;
    public int textStyle;
    public boolean highlighted;

    public TextBlockBuilder(ViewGroup parent) {
        super(parent);
    }

    @Override
    public final View build() {
        TextView view = new TextView(parent.getContext());
        view.setText(content);
        if (color != 0) {
            view.setTextColor(color);
        }
        if (fontSize > 0) {
            view.setTextSize(fontSize);
        }
        view.setTypeface(null, highlighted ? textStyle | Typeface.BOLD : textStyle);
        view.setPadding(padding[0], padding[1], padding[2], padding[3]);
        return view;
    }
}
