package blocks;

import android.view.View;
import android.view.ViewGroup;

/**
 * Builds one block of the info page for the given parent. padding is left, top, right, bottom in
 * pixels.
 */
public abstract class BlockBuilder {
    public final ViewGroup parent;
    public final int[] padding = new int[4];

    public BlockBuilder(ViewGroup parent) {
        this.parent = parent;
    }

    public abstract View build();
}
