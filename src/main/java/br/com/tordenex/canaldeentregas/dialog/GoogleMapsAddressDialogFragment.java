/*
 * Lets the user choose one of several address entities in a list dialog. newInstance puts the list
 * into the arguments, onCreate restores it into addresses, and onCreateDialog builds a padded
 * ListView whose GoogleMapsAddressAdapter reads rows from that same field. The listener is the
 * host activity, taken in onAttach only if it implements AddressSelectionListener. Tapping a row
 * closes the dialog and hands the address at that position to the listener.
 */
package br.com.tordenex.canaldeentregas.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import br.com.tordenex.canaldeentregas.R;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.GoogleMapsLocationAddressEntity;

import java.util.ArrayList;
import java.util.List;

public class GoogleMapsAddressDialogFragment extends DialogFragment implements AdapterView.OnItemClickListener {

    /**
     * Package-visible so GoogleMapsAddressAdapter can read rows from it by position.
     */
    List<GoogleMapsLocationAddressEntity> addresses;
    /**
     * Stays null when the activity does not implement the interface, and a selection is then not
     * reported.
     */
    private AddressSelectionListener listener;


    public GoogleMapsAddressDialogFragment() {
    }

    public static GoogleMapsAddressDialogFragment newInstance(ArrayList<GoogleMapsLocationAddressEntity> addresses) {
        GoogleMapsAddressDialogFragment f = new GoogleMapsAddressDialogFragment();
        Bundle args = new Bundle();
        // The key must match the one read in onCreate.
        args.putParcelableArrayList("GoogleMapsAddress", addresses);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Taking the listener from the activity in onAttach finds it again whenever the fragment
        // is attached, with no setter call needed.
        if (activity instanceof AddressSelectionListener){
            listener = (AddressSelectionListener) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().get("GoogleMapsAddress") != null) {
            addresses = getArguments().getParcelableArrayList("GoogleMapsAddress");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(R.string.choose_one_cep);
        // No handler is given, so pressing this button only closes the dialog through
        // AlertDialog's default behaviour.
        builder.setPositiveButton(R.string.button_text_cancel, null);

        LinearLayout layout = new LinearLayout(getActivity());
        // getDimension returns pixels as a float; the cast drops any fraction.
        int padding = (int) getActivity().getResources().getDimension(R.dimen.margin_medium);
        layout.setPadding(padding, padding, padding, padding);

        ListView listView = new ListView(getActivity());
        layout.addView(listView);

        GoogleMapsAddressAdapter adapter = new GoogleMapsAddressAdapter(this, getActivity(), android.R.layout.two_line_list_item, addresses);

        listView.setAdapter(adapter);
        builder.setView(layout);

        listView.setOnItemClickListener(this);

        return builder.create();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dismiss();
        // position comes from the adapter built on addresses, so it indexes that list directly.
        GoogleMapsLocationAddressEntity address = addresses.get(position);
        if (listener != null){
            listener.onAddressSelected(getDialog(), address);
        }
    }

}
