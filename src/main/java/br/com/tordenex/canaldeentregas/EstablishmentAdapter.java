/*
 * Adapts a list of establishments to a list or spinner using the platform's select_dialog_item row
 * layout, showing only each establishment's name. Dropdown rows are built by the same getView code
 * as the closed view.
 */
package br.com.tordenex.canaldeentregas;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.EstabelecimentoEntity;

import java.util.List;

// Adapter showing establishments by name
class EstablishmentAdapter extends ArrayAdapter<EstabelecimentoEntity> {
	final OnlineOrderActivity activity;
	/**
	 * getView reads rows from this list by position, so it must stay the same list the adapter was
	 * built with.
	 */
	List<EstabelecimentoEntity> entities;

	public EstablishmentAdapter(OnlineOrderActivity onlineOrderActivity, Context context, List entities) {
		super(context, android.R.layout.select_dialog_item, entities);
		activity = onlineOrderActivity;
		this.entities = entities;
	}
	
	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return getView(position, convertView, parent);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflate the row layout when no view is recycled
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// A recycled convertView skips this branch, and its text is simply overwritten below.
			convertView = inflater.inflate(android.R.layout.select_dialog_item, null);
		}

		// Assign data to views
		final EstabelecimentoEntity entity = entities.get(position);

		// text1 is the text view id inside select_dialog_item.
		TextView textViewDescription = (TextView) convertView.findViewById(android.R.id.text1);
		textViewDescription.setText(entity.getNome());

		return convertView;
	}
}
