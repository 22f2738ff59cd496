/*
 * Shows CategoriaEntity items as single-line rows by writing each entity's getNome() into the
 * text1 view of the platform select_dialog_item layout. The same rows serve both the closed view
 * and the drop-down. A row is inflated only when no convertView is handed back for reuse.
 */
package br.com.tordenex.canaldeentregas.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.CategoriaEntity;

import java.util.List;

public class CategoryAdapter extends ArrayAdapter<CategoriaEntity> {
    /**
     * This is the same list given to the superclass, and getView reads from it by position, so the
     * two must stay in step.
     */
    List<CategoriaEntity> categories;

    public CategoryAdapter(Context context, List<CategoriaEntity> categories) {
        super(context, android.R.layout.select_dialog_item, categories);

        this.categories = categories;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Delegating to getView makes drop-down rows look the same as the closed view.
        return getView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The row is inflated with a null parent, so no parent layout params are applied to
            // it.
            convertView = inflater.inflate(android.R.layout.select_dialog_item, null);
        }

        CategoriaEntity entity = categories.get(position);

        TextView text = (TextView) convertView.findViewById(android.R.id.text1);
        text.setText(entity.getNome());

        return convertView;
    }
}
