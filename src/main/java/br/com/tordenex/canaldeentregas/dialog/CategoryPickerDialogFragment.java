/*
 * Shows a list of categories in an alert dialog and reports the user's choice. newInstance stores
 * the list in the arguments bundle, onCreate reads it back into categories, and onCreateDialog
 * hands that list to a CategoryAdapter inside a ListView. Tapping a row passes the entity at that
 * position to the listener and closes the dialog, while the clear button reports onClearClicked
 * instead. The title and listener are plain fields set through setTitle and setListener, not kept
 * in the arguments, and onCreateDialog reads titleResId when it builds the dialog.
 */
package br.com.tordenex.canaldeentregas.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import br.com.tordenex.canaldeentregas.R;
import br.com.tordenex.canaldeentregas.widget.adapter.CategoryAdapter;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.CategoriaEntity;

import java.util.ArrayList;
import java.util.List;

public class CategoryPickerDialogFragment extends DialogFragment implements AdapterView.OnItemClickListener {

	public static final String TAG = CategoryPickerDialogFragment.class.getSimpleName();

	/**
	 * Filled in onCreate from the arguments; list positions index straight into it because the
	 * adapter is built from this same list.
	 */
	private List<CategoriaEntity> categories;

	private int titleResId;
	CategoryPickerListener listener;

	@SuppressLint("ValidFragment")
	private CategoryPickerDialogFragment() {
	}

	public static CategoryPickerDialogFragment newInstance(ArrayList<CategoriaEntity> categories) {
		CategoryPickerDialogFragment f = new CategoryPickerDialogFragment();
		Bundle args = new Bundle();
		// The key must match the one read in onCreate.
		args.putParcelableArrayList( "argproductcategories", categories);
		f.setArguments(args);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reads the list only when the key is present, so missing arguments leave categories unset
		// rather than failing here.
		if (getArguments() != null && getArguments().get("argproductcategories") != null) {
			categories = getArguments().getParcelableArrayList("argproductcategories");
		}
	}

	public void setListener(CategoryPickerListener listener) {
		this.listener = listener;
	}

	public void setTitle(int titleResId) {
		this.titleResId = titleResId;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

		builder.setTitle(titleResId);

		// AlertDialog closes the dialog after this handler runs, so the listener only has to react
		// to the clear request.
		builder.setNegativeButton(R.string.button_text_clear, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (listener != null) {
					listener.onClearClicked(CategoryPickerDialogFragment.this);
				}
			}
		});

		LinearLayout layout = new LinearLayout(getActivity());
		layout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		ListView listView = new ListView(getActivity());
		listView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		layout.addView(listView);

		listView.setAdapter(new CategoryAdapter(getActivity(), categories));
		builder.setView(layout);

		listView.setOnItemClickListener(this);

		return builder.create();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (listener != null) {
			// position comes from the adapter built on categories, so it indexes that list
			// directly.
			CategoriaEntity category = categories.get(position);
			listener.onCategorySelected(this, category);
		}

		// Runs whether or not a listener is set, so a tap always closes the dialog.
		dismiss();
	}

}
