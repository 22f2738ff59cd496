package br.com.tordenex.canaldeentregas;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.EnderecoEntity;

import java.util.List;

/**
 * Keeps the list it is given by reference; nothing here copies it.
 */
public class UserAddressesActivity$AddressesAdapter extends RecyclerView.Adapter {
    final UserAddressesActivity activity;
    private List<EnderecoEntity> addresses;

    public UserAddressesActivity$AddressesAdapter(UserAddressesActivity activity, List addresses) {

        this.activity = activity;
        this.addresses = addresses;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so updateEmptyState shows the no-results text.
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
        // Every holder comes from createAddressViewHolder, so the cast always holds.
        bindAddressViewHolder((UserAddressesActivity$AddressesAdapter$AddressViewHolder) holder, position);
    }

    public void bindAddressViewHolder(UserAddressesActivity$AddressesAdapter$AddressViewHolder holder, int position) {
        EnderecoEntity address = getAddress(position);
        holder.bind(address);
    }

    public UserAddressesActivity$AddressesAdapter$AddressViewHolder createAddressViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent only
        // supplies layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.address_list_item, parent, false);

        UserAddressesActivity$AddressesAdapter$AddressViewHolder viewHolder = new UserAddressesActivity$AddressesAdapter$AddressViewHolder(this, itemView);

        return viewHolder;
    }

    /**
     * position must be below getItemCount, as RecyclerView guarantees for bind calls.
     */
    public EnderecoEntity getAddress(int position) {
        return addresses.get(position);
    }
}
