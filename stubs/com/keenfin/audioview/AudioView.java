// Stand-in for keenfin AudioView: a play button, seek bar and time over android.media.MediaPlayer, with the members the audio.ui listeners use.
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

/**
 * A play button, seek bar, hidden progress bar and time label sit in one column under a title, all
 * driving the one MediaPlayer. Each single-source setDataSource resets the player, clears prepared
 * and sets playOnPrepared from autoPlay, then prepares asynchronously, so clicks do nothing until
 * the prepared listener runs. A track list is copied and played from index 0 through selectTrack,
 * which overwrites playOnPrepared after that reset. start sends handler message 0; pause sends
 * message 1 and removes the progress task; leaving the window pauses playback.
 */
public class AudioView extends AudioViewBase {
    public final MediaPlayer mediaPlayer = new MediaPlayer();
    public Object currentSource;
    public int currentTrack;
    public boolean prepared;
    public boolean attached;
    public boolean playOnPrepared;
    public long progressDelay = 1000;
    private final TaskRunnable progress = new TaskRunnable(this, 3);
    public final Handler handler = new Handler(Looper.getMainLooper(), new ProgressHandler(this, progress));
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
        mediaPlayer.setOnPreparedListener(new PreparedListener(this, 1));
        mediaPlayer.setOnCompletionListener(new AudioCompletionListener(this, 1));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
        if (prepared && mediaPlayer.isPlaying()) {
            pause();
        }
    }

    @Override
    public void onClick(View view) {
        if (!prepared) {
            return;
        }
        if (mediaPlayer.isPlaying()) {
            pause();
        } else {
            start();
        }
    }

    @Override
    public void setDataSource(Uri uri) throws IOException {
        reset(uri);
        mediaPlayer.setDataSource(getContext(), uri);
        mediaPlayer.prepareAsync();
    }

    @Override
    public void setDataSource(FileDescriptor fileDescriptor) throws IOException {
        reset(fileDescriptor);
        mediaPlayer.setDataSource(fileDescriptor);
        mediaPlayer.prepareAsync();
    }

    @Override
    public void setDataSource(String path) throws IOException {
        reset(path);
        mediaPlayer.setDataSource(path);
        mediaPlayer.prepareAsync();
    }

    @Override
    public void setDataSource(List list) throws RuntimeException {
        tracks = new ArrayList<Object>(list);
        currentTrack = 0;
        selectTrack(autoPlay);
    }

    private void reset(Object source) {
        handler.sendEmptyMessage(1);
        handler.removeCallbacks(progress);
        prepared = false;
        playOnPrepared = autoPlay;
        currentSource = source;
        mediaPlayer.reset();
    }

    public boolean isCorrectTrack(int index) {
        return tracks != null && index >= 0 && index < tracks.size();
    }

    public void pause() {
        mediaPlayer.pause();
        playButton.setImageResource(playIconRes);
        handler.sendEmptyMessage(1);
        handler.removeCallbacks(progress);
    }

    /** Plays the current track of the list when prepared if play is set. */
    public void selectTrack(boolean play) {
        if (!isCorrectTrack(currentTrack)) {
            return;
        }
        Object track = tracks.get(currentTrack);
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
        playOnPrepared = play;
    }

    public void start() {
        mediaPlayer.start();
        playButton.setImageResource(pauseIconRes);
        handler.sendEmptyMessage(0);
    }

    public int getCurrentPosition() {
        try {
            return mediaPlayer.getCurrentPosition();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    public int getTotalDuration() {
        try {
            return mediaPlayer.getDuration();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    public String getTrackTime() {
        return ViewUtilsBase.formatTime(getCurrentPosition()) + " / " + ViewUtilsBase.formatTime(getTotalDuration());
    }
}
