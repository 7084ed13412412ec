package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.ui2.DialogClickListener;

/**
 * Shown when Remote Config's app_version is newer than the installed build: the agent can only go
 * to the store (DialogClickListener kind 4 opens it and closes MainActivity).
 */
public class ForcedUpdateDialog extends DialogFragment {

    public Activity activity;

    // The fragment manager recreates the dialog through this one, for example after a rotation.
    public ForcedUpdateDialog() {
        setCancelable(false);
    }

    public ForcedUpdateDialog(Activity activity) {
        this();
        this.activity = activity;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        activity = requireActivity();
        return new AlertDialog.Builder(requireContext())
                .setTitle("Update required")
                .setMessage("A new version of this app is available. Please update to continue.")
                .setPositiveButton("Update", new DialogClickListener(this, 4))
                .create();
    }
}
