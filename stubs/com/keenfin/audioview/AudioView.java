// Stand-in for keenfin AudioView: a play button, seek bar and time over android.media.MediaPlayer, with the member names the audio.ui listeners use.
package com.keenfin.audioview;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.ui2.TaskRunnable;
import audio.ui.AudioCompletionListener;
import audio.ui.AudioViewBase;
import audio.ui.PreparedListener;
import audio.ui.ProgressHandler;
import audio.ui.SeekListener;
import tips.ViewUtilsBase;

public class AudioView extends AudioViewBase {
    /** The player, current source, current track, prepared, attached, play when prepared, progress delay, handler. */
    public final MediaPlayer t = new MediaPlayer();
    public Object v;
    public int w;
    public boolean x;
    public boolean y;
    public boolean z;
    public long A = 1000;
    private final TaskRunnable progress = new TaskRunnable(this, 3);
    public final Handler B = new Handler(Looper.getMainLooper(), new ProgressHandler(this, progress));
    private List<Object> tracks;

    public AudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        playIconRes = android.R.drawable.ic_media_play;
        pauseIconRes = android.R.drawable.ic_media_pause;
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        column.addView(titleView);
        LinearLayout row = new LinearLayout(context);
        playButton = new ImageButton(context);
        playButton.setImageResource(playIconRes);
        playButton.setOnClickListener(this);
        row.addView(playButton);
        seekBar = new SeekBar(context);
        seekBar.setOnSeekBarChangeListener(new SeekListener(this, 0));
        row.addView(seekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(View.GONE);
        row.addView(progressBar);
        timeView = new TextView(context);
        row.addView(timeView);
        column.addView(row);
        addView(column);
        t.setOnPreparedListener(new PreparedListener(this, 1));
        t.setOnCompletionListener(new AudioCompletionListener(this, 1));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        y = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        y = false;
        if (x && t.isPlaying()) {
            c();
        }
    }

    @Override
    public void onClick(View view) {
        if (!x) {
            return;
        }
        if (t.isPlaying()) {
            c();
        } else {
            e();
        }
    }

    @Override
    public void setDataSource(Uri uri) throws IOException {
        reset(uri);
        t.setDataSource(getContext(), uri);
        t.prepareAsync();
    }

    @Override
    public void setDataSource(FileDescriptor fileDescriptor) throws IOException {
        reset(fileDescriptor);
        t.setDataSource(fileDescriptor);
        t.prepareAsync();
    }

    @Override
    public void setDataSource(String path) throws IOException {
        reset(path);
        t.setDataSource(path);
        t.prepareAsync();
    }

    @Override
    public void setDataSource(List list) throws RuntimeException {
        tracks = new ArrayList<Object>(list);
        w = 0;
        d(autoPlay);
    }

    private void reset(Object source) {
        B.sendEmptyMessage(1);
        B.removeCallbacks(progress);
        x = false;
        z = autoPlay;
        v = source;
        t.reset();
    }

    /** isCorrectTrack */
    public boolean b(int index) {
        return tracks != null && index >= 0 && index < tracks.size();
    }

    /** pause */
    public void c() {
        t.pause();
        playButton.setImageResource(playIconRes);
        B.sendEmptyMessage(1);
        B.removeCallbacks(progress);
    }

    /** selectTrack: plays the current track of the list when prepared if play is set. */
    public void d(boolean play) {
        if (!b(w)) {
            return;
        }
        Object track = tracks.get(w);
        try {
            if (track instanceof Uri) {
                setDataSource((Uri) track);
            } else if (track instanceof FileDescriptor) {
                setDataSource((FileDescriptor) track);
            } else {
                setDataSource((String) track);
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("AudioView supports only String, Uri, FileDescriptor data sources now.");
        }
        z = play;
    }

    /** start */
    public void e() {
        t.start();
        playButton.setImageResource(pauseIconRes);
        B.sendEmptyMessage(0);
    }

    public int getCurrentPosition() {
        try {
            return t.getCurrentPosition();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    public int getTotalDuration() {
        try {
            return t.getDuration();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    public String getTrackTime() {
        return ViewUtilsBase.formatTime(getCurrentPosition()) + " / " + ViewUtilsBase.formatTime(getTotalDuration());
    }
}
