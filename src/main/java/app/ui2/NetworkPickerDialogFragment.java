package app.ui2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;

import base.AlertParams;
import grpc.DialogBuilder;

/**
 * Dialog that asks for a network and a typed value. host is set when the fragment attaches.
 */
public class NetworkPickerDialogFragment extends DialogFragment {
    public NetworkPickerHost host = null;

    @Override
    public final Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
        DialogBuilder builder = new DialogBuilder(getActivity());
        setCancelable(false);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
        }
        View view = requireActivity().getLayoutInflater().inflate(2131493044, null);
        // Position 0 is the placeholder "Select", not a network.
        String[] networks = {"Select", "MTN", "AirtelTigo", "Vodafone"};
        ArrayAdapter adapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, networks);
        EditText editText = (EditText) view.findViewById(2131297091);
        Spinner spinner = (Spinner) view.findViewById(2131297176);
        spinner.setAdapter(adapter);
        builder.setPositiveButton("Continue", new ReferralsCashDialogListener(this, spinner, editText));
        builder.setNegativeButton("Cancel", new DialogClickListener(this, 2));
        ((AlertParams) builder.params).view = view;
        return builder.create();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context that does not implement NetworkPickerHost throws
        // ClassCastException.
        this.host = (NetworkPickerHost) context;
    }
}
