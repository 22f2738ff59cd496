/*
 * Shows each ProdutoMeioSaborEntity in a spinner as its product name and size, and uses the same
 * row for both the closed and open states.
 */
package br.com.tordenex.canaldeentregas;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.ProdutoMeioSaborEntity;

import java.util.List;

/**
 * Adapter for the flavor list displayed when selecting a product flavor.
 *
 * @see ProductDetailsActivity
 */
class ProductFlavorAdapter extends ArrayAdapter<ProdutoMeioSaborEntity> {

    final ProductDetailsActivity activity;
    private List<ProdutoMeioSaborEntity> items;

    public ProductFlavorAdapter(ProductDetailsActivity activity, Context context, List objects) {
        // The row layout is fixed to the platform's spinner drop-down item, which provides the
        // text1 TextView that getView fills in.
        super(context, android.R.layout.simple_spinner_dropdown_item, objects);
        this.activity = activity;
        items = objects;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = super.getView(position, convertView, parent);
        ProdutoMeioSaborEntity item = items.get(position);

        // Example: name "Pizza" and size "Grande" give "Pizza - Grande"; through string
        // concatenation, a null part prints as "null".
        String itemDisplayString = item.getNome_produto() + " - " + item.getDs_tamanho_produto();

        // update spinner item with actual text
        TextView tv = (TextView) v.findViewById(android.R.id.text1);

        tv.setText(itemDisplayString);

        return v;
    }
}
