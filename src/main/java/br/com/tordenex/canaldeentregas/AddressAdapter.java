/*
 * Shows each delivery address in a spinner as one line built from street, number and postal code,
 * for both the closed spinner and its open drop-down. The list passed to the constructor is handed
 * to the base class and also kept as addresses, so getView and indexOfAddress read the same list;
 * indexOfAddress lets a caller turn an address into its spinner position.
 */
package br.com.tordenex.canaldeentregas;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.EnderecoEntity;

import java.util.List;

/**
 * Adapter for the delivery address drop down spinner CheckoutActivity.
 *
 * @see CheckoutActivity
 */
class AddressAdapter extends ArrayAdapter<EnderecoEntity> {

    final CheckoutActivity activity;
    /**
     * Holds the raw List from the constructor without a check, so every element must be an
     * EnderecoEntity or reading it in getView or indexOfAddress throws a ClassCastException.
     */
    List<EnderecoEntity> addresses;

    public AddressAdapter(CheckoutActivity activity, Context context, int textViewResourceId, List objects) {
        super(context, textViewResourceId, objects);
        this.activity = activity;
        addresses = objects;
    }

    /**
     * Linear search that returns the first position whose id equals address's id, compared with ==.
     * Returns -1 when none matches.
     */
    public int indexOfAddress(EnderecoEntity address) {
        for (int i = 0; i < addresses.size(); i++) {
            final EnderecoEntity item = addresses.get(i);
            if (item.getId() == address.getId()) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Drop-down rows go through getView so the open list shows the same formatted text as the
        // selected item.
        return getView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = super.getView(position, convertView, parent);
        EnderecoEntity address = addresses.get(position);

        StringBuilder addressBuilder = new StringBuilder();
        // Example: street "Rua A", number 10 and postal code "01000-000" give "Rua A, 10 -
        // 01000-000".
        addressBuilder.append(address.getLogradouro()).append(", ").append(address.getNumero()).append(" - ").append(address.getCep());

        // update spinner item with actual text
        TextView tv = (TextView) v.findViewById(android.R.id.text1);

        // Replaces the text the base class set from the entity's toString while keeping the row
        // view it inflated or reused.
        tv.setText(addressBuilder.toString());

        return v;
    }
}
