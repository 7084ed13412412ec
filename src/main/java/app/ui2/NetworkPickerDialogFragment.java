/*
 * Builds a dialog that asks for a phone number and a network chosen from a spinner, with Continue
 * and Cancel handled by separate listener objects. Back presses and outside taps do not close it.
 * The hosting activity must implement NetworkPickerHost, because onAttach casts the context and
 * throws ClassCastException otherwise.
 */
package app.ui2;

import com.belvotia.ussd.R;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;

import base.DialogBuilder;

public class NetworkPickerDialogFragment extends DialogFragment {
    public NetworkPickerHost host = null;

    @Override
    public final Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
        DialogBuilder builder = new DialogBuilder(getActivity());
        // Setting this on the fragment is what keeps back presses and outside taps from closing
        // the dialog.
        setCancelable(false);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
        }
        View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_request_cash, null);
        // The first entry is a prompt that comes before the three network names.
        String[] networks = {"Select", "MTN", "AirtelTigo", "Vodafone"};
        ArrayAdapter adapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, networks);
        EditText editText = view.findViewById(R.id.delivery_phone_et);
        Spinner spinner = view.findViewById(R.id.delivery_network_spinner);
        spinner.setAdapter(adapter);
        builder.setPositiveButton("Continue", new ReferralsCashDialogListener(this, spinner, editText));
        builder.setNegativeButton("Cancel", new DialogClickListener(this, 2));
        // The inflated layout becomes the dialog's content through the builder params, and create
        // reads it from there.
        builder.params.view = view;
        return builder.create();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.host = (NetworkPickerHost) context;
    }
}
