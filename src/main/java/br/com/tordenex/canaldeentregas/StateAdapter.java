/*
 * Shows each state in the spinner as its name and abbreviation. getView reads items from the
 * activity's states list rather than from the list held by the base class, so the two lists must
 * match position by position.
 */
package br.com.tordenex.canaldeentregas;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.EstadoEntity;

import java.util.List;

/**
 * Adapter for the state drop down list in EditAddressActivity
 */
public class StateAdapter extends ArrayAdapter<EstadoEntity> {
    final EditAddressActivity activity;

    public StateAdapter(EditAddressActivity activity, Context context, int textViewResourceId, List objects) {
        super(context, textViewResourceId, objects);
        this.activity = activity;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = super.getView(position, convertView, parent);
        EstadoEntity item = activity.states.get(position);

        // Example: name "Bahia" with UF "BA" shows "Bahia - BA", and an empty UF shows the name
        // alone; a null UF still takes the first branch and shows "Bahia - null".
        String itemDisplayString = !"".equals(item.getUF()) ? item.getNome() + " - " + item.getUF() : item.getNome();

        // update spinner item with actual text
        TextView tv = (TextView) v.findViewById(android.R.id.text1);

        tv.setText(itemDisplayString);

        return v;
    }
}
