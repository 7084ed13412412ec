package blockutils;

import android.view.View;
import android.view.ViewGroup;

import blocks.TextBlockBuilder;

import java.util.List;

public final class BlockLists {

    /** Adds the built block to the page list and starts a new text block with default style. */
    public static TextBlockBuilder nextBlock(TextBlockBuilder block, List<View> blocks, ViewGroup parent) {
        blocks.add(block.build());
        return new TextBlockBuilder(parent);
    }
}
