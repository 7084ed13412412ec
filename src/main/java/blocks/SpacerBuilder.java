package blocks;

import android.view.View;
import android.view.ViewGroup;

/**
 * An empty gap of the info page, as high as its top and bottom padding together.
 */
public final class SpacerBuilder extends BlockBuilder {

    public SpacerBuilder(ViewGroup parent) {
        super(parent);
    }

    @Override
    public final View build() {
        View view = new View(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, padding[1] + padding[3]));
        return view;
    }
}
