/*
 * Renders BairroEntity items for both the closed view and the drop-down. The superclass builds or
 * reuses the row, and its text1 text is then replaced with the entity's getBairro() value.
 */
package br.com.tordenex.canaldeentregas.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.BairroEntity;

import java.util.List;

public class NeighborhoodAdapter extends ArrayAdapter<BairroEntity> {
    List<BairroEntity> neighborhoods;

    public NeighborhoodAdapter(Context context, int resource, List<BairroEntity> neighborhoods) {
        super(context, resource, neighborhoods);

        this.neighborhoods = neighborhoods;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Drop-down rows share getView so that they match the closed view.
        return getView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The superclass first sets the text from the item's toString(), and that text is replaced
        // just below.
        View v = super.getView(position, convertView, parent);

        BairroEntity neighborhood = neighborhoods.get(position);

        TextView neighborhoodTv = (TextView) v.findViewById(android.R.id.text1);
        neighborhoodTv.setText(neighborhood.getBairro());

        return v;
    }
}
