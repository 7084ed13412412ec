package mainmenu;

import app.ui2.TaggedCallback;

import com.nightonke.boommenu.BoomButtons.OnBMClickListener;

/**
 * Click listener of a boom-menu button (kind 5): runs the callback of the TaggedCallback the
 * button was built from.
 */
public final class BoomButtonClickListener implements OnBMClickListener {
    public final int kind;
    public final Object listener;

    public BoomButtonClickListener(Object listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void onBoomButtonClick(int index) {
        ((TaggedCallback) listener).callback.invoke();
    }
}
