/*
 * Handles a failed task for two screens, with the constructor that was called choosing the mode.
 * The PostDetailsActivity overload (mode 0) passes the error and the comment controls to
 * PostDetailsActivity.showCommentError. The ItemDetailsActivity overload (mode 1) shows a generic
 * message, hides the progress bar and re-enables the input and both buttons. The fields hold views
 * under general types and onFailure casts them back per mode, so each field's real class is fixed
 * by the constructor that set it.
 */
package app.ui2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.belvotia.ussd.activity.PostDetailsActivity;
import com.belvotia.ussd.activity.marketplace.ItemDetailsActivity;

import app.log.UiMessages;

public final class FailureHandler implements OnFailureListener {
    public final int mode;
    /**
     * Typed as AppCompatActivity so that both activity classes fit; onFailure casts it back to the
     * one its mode implies.
     */
    public final androidx.appcompat.app.AppCompatActivity context;
    public final LinearProgressIndicator progressIndicator;
    public final View view;
    public final Button button;
    /**
     * In mode 1 this holds a Button rather than a text field; it fits because Button extends
     * TextView.
     */
    public final TextView textView;

    public FailureHandler(
            final PostDetailsActivity context,
            final MaterialCardView view,
            final Button button,
            final EditText textView,
            final LinearProgressIndicator progressIndicator) {

        this.mode = 0;
        this.context = context;
        this.view = view;
        this.button = button;
        this.textView = textView;
        this.progressIndicator = progressIndicator;
    }

    public FailureHandler(
            final ItemDetailsActivity context,
            final LinearProgressIndicator progressIndicator,
            final TextInputEditText view,
            final Button button,
            final Button textView) {

        this.mode = 1;
        this.context = context;
        this.progressIndicator = progressIndicator;
        this.view = view;
        this.button = button;
        this.textView = textView;
    }

    @Override
    public void onFailure(final Exception e) {
        switch (this.mode) {
            case 0:
                PostDetailsActivity.showCommentError(
                        (PostDetailsActivity) this.context, e, (MaterialCardView) this.view,
                        this.button, (EditText) this.textView, this.progressIndicator
                );
                break;

            default:
                UiMessages.showMessage(
                        ((ItemDetailsActivity) this.context).getApplicationContext(),
                        "Oops! an error occurred. Pls try again"
                );
                // Hiding the progress bar and re-enabling the controls lets the form be submitted
                // again after the failure.
                this.progressIndicator.setVisibility(View.GONE);
                ((TextInputEditText) this.view).setEnabled(true);
                this.button.setEnabled(true);
                ((Button) this.textView).setEnabled(true);
                break;
        }
    }
}
