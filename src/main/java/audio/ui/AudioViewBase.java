/*
 * Shared base for an audio player view. It holds option flags, the ready listener, icon resource
 * ids and child view references, and declares the data-source setters that subclasses must
 * implement. All fields are public. setDuration switches between a determinate seek bar and an
 * indeterminate progress bar and writes the total time text.
 */
package audio.ui;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.List;

import tips.ViewUtilsBase;

public abstract class AudioViewBase extends FrameLayout implements View.OnClickListener {
  public boolean updateTime;
  public boolean autoPlay;
  public boolean showTitle;
  public boolean loop;

  public AudioViewListener listener;
  public int defaultIconRes;
  public int altIconRes;
  public int playIconRes;
  public int pauseIconRes;

  public AudioViewBase(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setLoop(boolean loop) {
    this.loop = loop;
  }

  public void setOnAudioViewListener(AudioViewListener listener) {
    this.listener = listener;
  }

  public abstract void setDataSource(Uri uri) throws IOException;

  public abstract void setDataSource(FileDescriptor fileDescriptor) throws IOException;

  public abstract void setDataSource(String path) throws IOException;

  /**
   * Unlike the other setters, this one declares only an unchecked exception.
   */
  public abstract void setDataSource(List list) throws RuntimeException;

  public ImageButton playButton;
  public View previousButton;
  public View nextButton;

  public TextView titleView;
  public TextView timeView;
  public TextView totalTimeView;
  public SeekBar seekBar;
  public ProgressBar progressBar;

  /**
   * Takes the duration in the seek bar's progress units. For example, 90000 shows the formatted
   * time, resets progress to 0 and sets the max to 90000. Zero or a negative value shows the
   * infinity sign instead.
   */
  public void setDuration(int duration) {

    String time = "\u221e";
    if (duration > 0) {
      time = ViewUtilsBase.formatTime(duration);
      seekBar.setVisibility(View.VISIBLE);
      progressBar.setVisibility(View.GONE);
      // Progress is reset before setMax, so each new duration starts the bar at the beginning.
      seekBar.setProgress(0);
      seekBar.setMax(duration);
    } else {
      // With no known length, the seek bar is hidden and the indeterminate progress bar takes its
      // place.
      seekBar.setVisibility(View.GONE);
      progressBar.setVisibility(View.VISIBLE);
    }
   
    TextView textView;
    
    // Writes to totalTimeView if present, else to timeView. If neither exists, no text is set.
    if (totalTimeView !=null)
      textView = totalTimeView;
    else if (timeView !=null)
      textView = timeView; 
    else return;  
      
    textView.setText(time);
    
  }

}
