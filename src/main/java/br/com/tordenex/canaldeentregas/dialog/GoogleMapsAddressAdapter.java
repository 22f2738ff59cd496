/*
 * Renders each address in a two-line list row, with the long name of a component found by
 * AddressFilter on top and the formatted address beneath. Rows are read by position from the
 * owning dialog fragment's addresses field instead of the adapter's own list, so both must hold
 * the same entries in the same order.
 */
package br.com.tordenex.canaldeentregas.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import br.com.tordenex.canaldeentregas.bll.AddressFilter;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.GoogleMapsLocationAddressComponentsEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.GoogleMapsLocationAddressEntity;

import java.util.List;

class GoogleMapsAddressAdapter extends ArrayAdapter<GoogleMapsLocationAddressEntity> {

    /**
     * Source of the address entities read in getView.
     */
    final GoogleMapsAddressDialogFragment fragment;

    public GoogleMapsAddressAdapter(GoogleMapsAddressDialogFragment fragment, Context context, int resource, List objects) {
        super(context, resource, objects);
        this.fragment = fragment;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;

        // Reuses the row the list recycles; only a fresh row is inflated from the platform's
        // two-line layout.
        if (row == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(android.R.layout.two_line_list_item, null);
        }

        AddressFilter filter = new AddressFilter();
        GoogleMapsLocationAddressEntity address = fragment.addresses.get(position);
        // AddressFilter.findPostalCodeComponent picks the component whose long name fills the
        // first line.
        GoogleMapsLocationAddressComponentsEntity component = filter.findPostalCodeComponent(address.getAddress_components());

        TextView text1 = (TextView) row.findViewById(android.R.id.text1);
        text1.setText(component.getLong_name());

        TextView text2 = (TextView) row.findViewById(android.R.id.text2);
        text2.setText(address.getFormatted_address());

        return row;
    }



}
