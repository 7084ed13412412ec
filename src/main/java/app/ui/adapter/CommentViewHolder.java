/*
 * Row holder for a comment in a post's detail list, where only the play button is wired. A tap on
 * that button opens a dialog that plays the comment's voice message. The adapter's host is cast to
 * PostDetailsActivity, and the row's document is read from that activity's items at this holder's
 * adapter position, so that list must line up with the adapter's rows. MultiTypeAdapter makes the
 * button visible only for comments that have a voice_message_file field.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.google.firebase.firestore.DocumentData;

import base.DialogBuilder;

import base.AlertParams;

import app.media.AudioReadyListener;

import app.log.UiMessages;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.keenfin.audioview.AudioView;
import com.belvotia.ussd.R;
import com.belvotia.ussd.activity.PostDetailsActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;

public final class CommentViewHolder extends ViewHolder implements View.OnClickListener {

   public final MultiTypeAdapter adapter;
   public final TextView comment;
   public final TextView timestamp;
   public final ImageView playButton;

   public CommentViewHolder(MultiTypeAdapter adapter, View view) {
      super(view);
      this.adapter = adapter;
      this.comment = view.findViewById(R.id.comment);
      this.timestamp = view.findViewById(R.id.timestamp);
      this.playButton = view.findViewById(R.id.playButton);
      this.playButton.setOnClickListener(this);
   }

   @Override
   public final void onClick(View view) {
      Object listener = this.adapter.host;
      if(listener != null) {
         int adapterPosition = this.getAdapterPosition();
         PostDetailsActivity postDetailsActivity = (PostDetailsActivity)listener;
         if(view.getId() == R.id.playButton) {
            DocumentData data = (DocumentData) postDetailsActivity.items.get(adapterPosition);
            DialogBuilder builder = new DialogBuilder(postDetailsActivity);
            // The layout is inflated with a null parent because it goes into a dialog, not into
            // the list.
            View dialogView = postDetailsActivity.getLayoutInflater().inflate(R.layout.layout_audio_control, null);
            LinearProgressIndicator seekbarProgress = dialogView.findViewById(R.id.seekbarProgress);
            AudioView audioView = dialogView.findViewById(R.id.audioView);
            audioView.setOnAudioViewListener(new AudioReadyListener(5, postDetailsActivity, seekbarProgress, audioView, false));

            try {
               audioView.setDataSource(data.getString("voice_message_file"));
            }
            catch(IOException e) {
               e.printStackTrace();
               UiMessages.showMessage(postDetailsActivity.getApplicationContext(), "Audio file not supported");
            }

            ((AlertParams) builder.params).view = dialogView;
            builder.create().show();
         }
      }

   }
}
