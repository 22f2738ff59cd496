package br.com.tordenex.canaldeentregas;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import br.com.tordenex.canaldeentregas.sync.FetchAddressesTask;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.EnderecoEntity;
import br.com.tordenex.canaldeentregaslibrary.widget.DividerItemDecoration;
import br.com.tordenex.canaldeentregaslibrary.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bignerdranch.android.multiselector.MultiSelector;
import com.getbase.floatingactionbutton.AddFloatingActionButton;

import java.util.List;

/**
 * Lists the user's saved addresses. It supports pull-to-refresh, multi-selection through an action
 * mode, and adding an address through EditAddressActivity.
 */
public class UserAddressesActivity extends AppCompatActivity {
    /**
     * One selection object is shared by every row holder and by the action-mode callback. It must
     * be declared before selectionActionMode because field initializers run in order.
     */
    MultiSelector selection = new MultiSelector();
    UserAddressesActionModeCallback selectionActionMode = new UserAddressesActionModeCallback(this, selection);
    MenuItem editMenuItem;
    MenuItem deleteMenuItem;

    @InjectView(R.id.swipe_container)
    SwipeRefreshLayout swipe_container;
    @InjectView(R.id.tvNoResults)
    TextView tvNoResults;
    @InjectView(R.id.rvUserAddresses)
    RecyclerView rvUserAddresses;
    @InjectView(R.id.fabNewAddress)
    AddFloatingActionButton fabNewAddress;

    UserAddressesActivity$AddressesAdapter addressesAdapter;

    /**
     * A new adapter is built for each successful fetch, so the list always reflects the latest
     * result.
     */
    void showAddresses(List<EnderecoEntity> addresses) {
        addressesAdapter = new UserAddressesActivity$AddressesAdapter(this, addresses);
        rvUserAddresses.setAdapter(addressesAdapter);
    }

    /**
     * The whole batch goes to one task. On success the list is fetched again (see
     * UserAddressesActivity$4). An empty list sends a zero-length array.
     */
    void deleteAddresses(final List<EnderecoEntity> addresses) {
        DeleteAddressesTask task = new DeleteAddressesTask(this, this, true, swipe_container);
        task.setTaskListener(new UserAddressesActivity$4(this));
        task.execute(addresses.toArray(new EnderecoEntity[addresses.size()]));
    }


    /**
     * showLoading becomes the task's only parameter. The first load in onCreate passes false, and
     * later reloads pass true.
     */
    void loadAddresses(boolean showLoading) {

        FetchAddressesTask task = new FetchAddressesTask(this, true, swipe_container);
        task.setTaskListener(new UserAddressesActivity$3(this));
        task.execute(new Boolean[]{showLoading});
    }

    /**
     * This runs after every fetch, whether it succeeded or failed. The no-results text shows when
     * there is no adapter yet or when the adapter has zero items, so a failed first load still
     * shows it.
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

        ButterKnife.inject(this);

        Toolbar tb = ButterKnife.findById(this, R.id.tool_bar);
        setSupportActionBar(tb);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        rvUserAddresses.setLayoutManager(new LinearLayoutManager(this));
        rvUserAddresses.addItemDecoration(new DividerItemDecoration(this, 1));

        swipe_container.setOnRefreshListener(new UserAddressesActivity$1(this));

        fabNewAddress.setOnClickListener(new UserAddressesActivity$2(this));

        loadAddresses(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item handled here is consumed by returning true. Any other item goes to super.
        if (item.getItemId() == 16908332) {
            NavUtils.navigateUpFromSameTask(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
