/*
 * Lists the user's saved addresses in a RecyclerView with pull-to-refresh, a button that opens
 * EditAddressActivity for a new address, and long-press multi-selection. Loads go through
 * FetchAddressesTask; its listener installs a fresh adapter on success or shows an alert, and then
 * always refreshes the empty-state text. Deletes go through DeleteAddressesTask, and a successful
 * delete starts another load. Row holders reach back through their adapter to this activity for
 * the shared MultiSelector, the action-mode controller and the two menu items.
 */
package br.com.tordenex.canaldeentregas;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.tordenex.canaldeentregas.menu.CartBadgeUtil;
import br.com.tordenex.canaldeentregas.sync.FetchAddressesListener;
import br.com.tordenex.canaldeentregas.sync.FetchAddressesTask;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.EnderecoEntity;
import br.com.tordenex.canaldeentregaslibrary.task.AsyncTaskBase;
import br.com.tordenex.canaldeentregaslibrary.widget.DividerItemDecoration;
import br.com.tordenex.canaldeentregaslibrary.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bignerdranch.android.multiselector.MultiSelector;
import com.bignerdranch.android.multiselector.SwappingHolder;
import com.getbase.floatingactionbutton.AddFloatingActionButton;

import java.util.List;

public class UserAddressesActivity extends AppCompatActivity {
    /**
     * One selection object is shared by every row holder and by the action-mode callback. It must
     * be declared before actionModeController because field initializers run in order.
     */
    MultiSelector selection = new MultiSelector();
    /**
     * Built with this activity and the same selection the rows use; holders ask it for the current
     * action mode so they can set its title.
     */
    UserAddressesActionModeCallback actionModeController = new UserAddressesActionModeCallback(this, selection);
    /**
     * Neither menu item is assigned in this class. updateMenuItems dereferences both, so they have
     * to be set before the first long press or handled selection tap reaches a row.
     */
    MenuItem editMenuItem;
    MenuItem deleteMenuItem;

    /**
     * These view fields stay null until ButterKnife.inject runs in onCreate.
     */
    @InjectView(R.id.swipe_container)
    SwipeRefreshLayout swipe_container;
    @InjectView(R.id.tvNoResults)
    TextView tvNoResults;
    @InjectView(R.id.rvUserAddresses)
    RecyclerView rvUserAddresses;
    @InjectView(R.id.fabNewAddress)
    AddFloatingActionButton fabNewAddress;

    AddressesAdapter addressesAdapter;

    /**
     * A new adapter is built instead of updating the old one, so the list shows exactly the latest
     * fetch. A null list shows zero rows because getItemCount treats it as empty.
     */
    void showAddresses(List<EnderecoEntity> addresses) {
        addressesAdapter = new AddressesAdapter(this, addresses);
        rvUserAddresses.setAdapter(addressesAdapter);
    }

    /**
     * The whole batch goes to one task. On success the list is fetched again (see
     * AddressesDeletedListener). An empty list sends a zero-length array.
     */
    void deleteAddresses(final List<EnderecoEntity> addresses) {
        DeleteAddressesTask task = new DeleteAddressesTask(this, this, true, swipe_container);
        task.setTaskListener(new AddressesDeletedListener(this));
        // The array is sized to the list, so toArray fills it in place and the task receives
        // exactly the chosen addresses.
        task.execute(addresses.toArray(new EnderecoEntity[addresses.size()]));
    }


    /**
     * showLoading is passed to the task as its single Boolean parameter: onCreate passes false,
     * while pull-to-refresh, a saved new address and a successful delete pass true.
     */
    void loadAddresses(boolean showLoading) {

        FetchAddressesTask task = new FetchAddressesTask(this, true, swipe_container);
        task.setTaskListener(new AddressesLoadedListener(this));
        task.execute(new Boolean[]{showLoading});
    }

    /**
     * Runs after every load, whether it succeeded or not. The no-results text shows when there is
     * no adapter yet or it has zero rows; for example, a failed first load leaves the adapter
     * null, so the text appears next to the alert.
     */
    final void updateEmptyState() {
        this.swipe_container.setEnabled(true);

        boolean hasAddresses =
                (rvUserAddresses.getAdapter() != null && rvUserAddresses.getAdapter().getItemCount() > 0);

        if (hasAddresses) {
            tvNoResults.setVisibility(View.GONE);
        } else {
            tvNoResults.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 101 is the one NewAddressClickListener uses. Any result other than
        // RESULT_OK leaves the list as it is.
        switch (requestCode) {
            // a new address was saved in EditAddressActivity
            case 101:
                if (resultCode == Activity.RESULT_OK) {
                    loadAddresses(true);
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_adresses);

        // Must follow setContentView, since the injector looks the views up in the inflated
        // layout, and must precede every use of the view fields below.
        ButterKnife.inject(this);

        Toolbar tb = ButterKnife.findById(this, R.id.tool_bar);
        setSupportActionBar(tb);
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar returns it
        // here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        rvUserAddresses.setLayoutManager(new LinearLayoutManager(this));
        rvUserAddresses.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

        swipe_container.setOnRefreshListener(new RefreshListener(this));

        fabNewAddress.setOnClickListener(new NewAddressClickListener(this));

        loadAddresses(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Goes to the parent activity declared in the manifest rather than simply finishing.
            NavUtils.navigateUpFromSameTask(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Keeps the list handed in by showAddresses as given and has one view type, so every row is an
     * AddressViewHolder.
     */
    public static class AddressesAdapter extends RecyclerView.Adapter {
        final UserAddressesActivity activity;
        private List<EnderecoEntity> addresses;

        public AddressesAdapter(UserAddressesActivity activity, List addresses) {

            this.activity = activity;
            this.addresses = addresses;
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows, which also makes updateEmptyState show the
            // no-results text.
            if (addresses == null) {
                return 0;
            }
            return addresses.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createAddressViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because every holder this adapter makes comes from
            // createAddressViewHolder.
            bindAddressViewHolder((AddressViewHolder) holder, position);
        }

        public void bindAddressViewHolder(AddressViewHolder holder, int position) {
            holder.bind(getAddress(position));
        }

        public AddressViewHolder createAddressViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row itself; the parent is still
            // passed so the layout parameters of the row apply.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.address_list_item, parent, false);

            return new AddressViewHolder(this, itemView);
        }

        public EnderecoEntity getAddress(int position) {
            // There is no bounds check here; the positions come from RecyclerView and stay below
            // getItemCount.
            return addresses.get(position);
        }

        public static class AddressViewHolder extends SwappingHolder
                implements View.OnClickListener, View.OnLongClickListener {
            private EnderecoEntity address;
            @InjectView(R.id.text1)
            TextView text1;
            @InjectView(R.id.text2)
            TextView text2;
            final AddressesAdapter adapter;

            public AddressViewHolder(AddressesAdapter adapter,
                                                                            View view) {
                // Passing the activity's MultiSelector ties this holder to the same selection that
                // the action mode and the other rows use.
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
                adapter.activity.actionModeController.getActionMode().setTitle(
                        String.valueOf(adapter.activity.selection.getSelectedPositions().size()));
            }

            private void updateMenuItems() {
                // Edit appears only with exactly one row selected, and delete with one or more.
                // For example, two selected rows hide edit and show delete, and zero rows hide
                // both.
                adapter.activity.editMenuItem.setVisible(
                        adapter.activity.selection.getSelectedPositions().size() == 1);
                adapter.activity.deleteMenuItem.setVisible(
                        adapter.activity.selection.getSelectedPositions().size() > 0);
            }

            public void bind(EnderecoEntity address) {
                // Kept so that onClick can tell a bound holder from one that has not been bound
                // yet.
                this.address = address;

                // The first line reads street, number - complement, for example "Rua A, 10 - Apto
                // 2". StringBuilder appends a null part as the text null.
                StringBuilder firstLine = new StringBuilder();
                firstLine.append(address.getLogradouro());
                firstLine.append(", ");
                firstLine.append(address.getNumero());
                firstLine.append(" - ");
                firstLine.append(address.getComplemento());

                this.text1.setText(firstLine.toString());

                // The second line joins nome_cidade, uf, nome_bairro and cep in that order,
                // separated by " - ".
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
                // The action mode is started before the row is selected, so that
                // updateSelectionTitle finds it through getActionMode.
                adapter.activity.startSupportActionMode(adapter.activity.actionModeController);
                adapter.activity.selection.setSelected(this, true);
                updateSelectionTitle();
                updateMenuItems();

                // Returning true consumes the long press, so Android does not also deliver onClick
                // for it.
                return true;
            }
        }
    }

    static class RefreshListener
      implements SwipeRefreshLayout.OnRefreshListener
    {
      final UserAddressesActivity activity;

      RefreshListener(UserAddressesActivity activity)
      {
        this.activity = activity;
      }

      @Override
      public void onRefresh()
      {
        activity.loadAddresses(true);
      }
    }

    static class NewAddressClickListener
      implements View.OnClickListener
    {
      final UserAddressesActivity activity;

      NewAddressClickListener(UserAddressesActivity activity)
      {
        this.activity = activity;
      }

      @Override
      public void onClick(View view)
      {
        // Request code 101 is what onActivityResult checks to reload after a save.
        activity.startActivityForResult(new Intent(activity, EditAddressActivity.class), 101);
      }
    }

    static class AddressesLoadedListener
      implements FetchAddressesListener
    {
      final UserAddressesActivity activity;

      AddressesLoadedListener(UserAddressesActivity activity)
      {
        this.activity = activity;
      }

      /**
       * On failure the previous adapter stays in place, so any rows already shown remain on
       * screen.
       */
      public void handleAddressesLoaded(AsyncTaskBase task, boolean success, List<EnderecoEntity> addresses)
      {
        if (success)
        {
          activity.showAddresses(addresses);
        }
        else
        {
          CartBadgeUtil.showAlertMessage(activity, task.getProcessingErrorMessage());
        }
        activity.updateEmptyState();
      }

      @Override
      public void onTaskFinished(AsyncTaskBase task, boolean success, Object result)
      {
        handleAddressesLoaded(task, success, (List) result);
      }
    }

    static class AddressesDeletedListener
      implements AsyncTaskBase.TaskListener
    {
      final UserAddressesActivity activity;

      AddressesDeletedListener(UserAddressesActivity activity)
      {
        this.activity = activity;
      }

      /**
       * On success the list is fetched again to show the deletions. On failure a toast shows the
       * task's error and the list is left as it was; result is not read.
       */
      public void handleAddressesDeleted(AsyncTaskBase task, boolean success, Boolean result)
      {
        if (success)
        {
          activity.loadAddresses(true);
          return;
        }
        CartBadgeUtil.showToastMessage(activity, task.getProcessingErrorMessage());
      }

      @Override
      public void onTaskFinished(AsyncTaskBase task, boolean success, Object result)
      {
        handleAddressesDeleted(task, success, (Boolean) result);
      }
    }
}
