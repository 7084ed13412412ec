package audio;

import android.view.View;

import com.belvotia.ussd.activity.PostDetailsActivity;

/**
 * Player listener of a screen's voice message. Kind 3 (the post's voice message in
 * PostDetailsActivity): once the audio is prepared the loading indicator is hidden.
 */
public final class AudioReadyListener implements audio.ui.AudioViewListener {
    public final int kind;
    public final Object target;

    public AudioReadyListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReady() {
        ((PostDetailsActivity) target).progressIndicator.setVisibility(View.GONE);
    }
}
