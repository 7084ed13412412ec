package app.media;

import android.app.Activity;
import android.view.View;

import audio.ui.AudioViewListener;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.keenfin.audioview.AudioView;

/**
 * Player listener of a voice comment row (kind 5): once the audio is prepared its loading bar is
 * hidden and the player shown.
 */
public final class AudioReadyListener implements AudioViewListener {
    public final int kind;
    public final Activity activity;
    public final LinearProgressIndicator progress;
    public final AudioView audioView;
    public final boolean flag;

    public AudioReadyListener(int kind, Activity activity, LinearProgressIndicator progress, AudioView audioView, boolean flag) {
        this.kind = kind;
        this.activity = activity;
        this.progress = progress;
        this.audioView = audioView;
        this.flag = flag;
    }

    @Override
    public final void onReady() {
        progress.setVisibility(View.GONE);
        audioView.setVisibility(View.VISIBLE);
    }
}
