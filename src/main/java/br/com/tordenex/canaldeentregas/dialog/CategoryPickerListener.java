/*
 * Callbacks from CategoryPickerDialogFragment: one for its clear button, one carrying the tapped
 * category, each with the dialog that raised it.
 */
package br.com.tordenex.canaldeentregas.dialog;

import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.CategoriaEntity;

public interface CategoryPickerListener {

	void onClearClicked(CategoryPickerDialogFragment dialog);

	void onCategorySelected(CategoryPickerDialogFragment dialog, CategoriaEntity category);

}
