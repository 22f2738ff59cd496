/*
 * Renders CidadeEntity items for both the closed view and the drop-down. The superclass builds or
 * reuses the row from the constructor resource, and the text of its text1 view is then replaced
 * with a city label.
 */
package br.com.tordenex.canaldeentregas.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.CidadeEntity;

import java.util.List;

public class CityAdapter extends ArrayAdapter<CidadeEntity> {
    private List<CidadeEntity> cities;

    public CityAdapter(Context context, int resource, List<CidadeEntity> cities) {
        super(context, resource, cities);

        this.cities = cities;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // super.getView fills the row text from the item's toString(), and that text is
        // overwritten below.
        View v = super.getView(position, convertView, parent);

        CidadeEntity city = cities.get(position);

        String cityName;

        // An id of -1 or lower shows the city name alone. Any other id gets the state prefix, e.g.
        // uf "XX" with city "Y" shows "XX - Y".
        if (city.getId() > -1) {
            cityName = city.getUf() + " - " + city.getCidade();
        } else {
            cityName = city.getCidade();
        }

        TextView cidadeTv = (TextView) v.findViewById(android.R.id.text1);
        cidadeTv.setText(cityName);

        return v;
    }
}
