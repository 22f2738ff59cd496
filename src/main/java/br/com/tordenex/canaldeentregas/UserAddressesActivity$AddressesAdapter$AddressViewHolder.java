package br.com.tordenex.canaldeentregas;

import android.view.View;
import android.widget.TextView;

import br.com.tordenex.canaldeentregas.menu.CartBadgeUtil;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.EnderecoEntity;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bignerdranch.android.multiselector.SwappingHolder;

/**
 * One address row. A click toggles its selection, and a long press starts the action mode and
 * selects the row. All rows share the activity's selection.
 */
public class UserAddressesActivity$AddressesAdapter$AddressViewHolder extends SwappingHolder
        implements View.OnClickListener, View.OnLongClickListener {
    private EnderecoEntity address;
    @InjectView(R.id.text1)
    TextView text1;
    @InjectView(R.id.text2)
    TextView text2;
    final UserAddressesActivity$AddressesAdapter adapter;

    public UserAddressesActivity$AddressesAdapter$AddressViewHolder(UserAddressesActivity$AddressesAdapter adapter,
                                                                    View view) {
        super(view, adapter.activity.selection);
        this.adapter = adapter;
        ButterKnife.inject(this, view);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        setSelectionModeBackgroundDrawable(CartBadgeUtil.getSelectionColorStateDrawable(view.getContext()));
    }

    /**
     * The title is the selected count, e.g. "3" when three rows are selected. It is reached only
     * after onLongClick started the action mode, or after a click that selection.tapSelection(this) reported
     * as handled.
     */
    private void updateSelectionTitle() {
        adapter.activity.selectionActionMode.getActionMode().setTitle(
                String.valueOf(adapter.activity.selection.getSelectedPositions().size()));
    }

    /**
     * Edit is visible only when exactly one row is selected, and delete when one or more are. For
     * example, with 2 selected, edit is hidden and delete is shown.
     */
    private void updateMenuItems() {
        adapter.activity.editMenuItem.setVisible(
                adapter.activity.selection.getSelectedPositions().size() == 1);
        adapter.activity.deleteMenuItem.setVisible(
                adapter.activity.selection.getSelectedPositions().size() > 0);
    }

    /**
     * Line one joins getLogradouro, getNumero and getComplemento. Line two joins city, getUf,
     * neighbourhood and getCep. A null part is appended as the text "null".
     */
    public void bind(EnderecoEntity address) {
        this.address = address;

        StringBuilder firstLine = new StringBuilder();
        firstLine.append(address.getLogradouro());
        firstLine.append(", ");
        firstLine.append(address.getNumero());
        firstLine.append(" - ");
        firstLine.append(address.getComplemento());

        this.text1.setText(firstLine.toString());

        StringBuilder secondLine = new StringBuilder();
        secondLine.append(address.getNome_cidade());
        secondLine.append(" - ");
        secondLine.append(address.getUf());
        secondLine.append(" - ");
        secondLine.append(address.getNome_bairro());
        secondLine.append(" - ");
        secondLine.append(address.getCep());

        this.text2.setText(secondLine.toString());
    }

    @Override
    public void onClick(View view) {
        // Clicks that arrive before bind has run are ignored. The title and menu are refreshed
        // only when selection.tapSelection(this) returns true.
        if (this.address != null) {
            if (adapter.activity.selection.tapSelection(this)) {
                updateSelectionTitle();
                updateMenuItems();
            }
        }
    }

    @Override
    public boolean onLongClick(View view) {
        // The action mode starts before the row is selected, so updateSelectionTitle has one to
        // retitle. Returning true consumes the long press so no click follows.
        adapter.activity.startSupportActionMode(adapter.activity.selectionActionMode);
        adapter.activity.selection.setSelected(this, true);
        updateSelectionTitle();
        updateMenuItems();

        return true;
    }
}
