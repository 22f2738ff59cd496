package br.com.tordenex.canaldeentregas;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.ItemPedidoEntity;

import java.util.List;

/**
 * Adapter over an order's item list. Each row is one ItemPedidoEntity.
 */
public class OrderDetailsActivity$OrderItemsAdapter extends RecyclerView.Adapter {

        final OrderDetailsActivity activity;
        private List<ItemPedidoEntity> items;

        /**
         * The raw List is stored unchecked. Its elements must be ItemPedidoEntity, or bindItemAt
         * fails on the cast.
         */
        public OrderDetailsActivity$OrderItemsAdapter(OrderDetailsActivity activity, List items){
            this.activity = activity;
            this.items = items;
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero items.
            return items == null ? 0 : items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int key) {
            final OrderDetailsActivity$OrderItemsAdapter$OrderItemViewHolder holder = createItemHolder(viewGroup, key);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because every holder is made by createItemHolder.
            bindItemAt((OrderDetailsActivity$OrderItemsAdapter$OrderItemViewHolder) holder, position);
        }

        public OrderDetailsActivity$OrderItemsAdapter$OrderItemViewHolder createItemHolder(ViewGroup viewGroup, int key){

            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            // The parent only supplies layout params. With attachToRoot false, the row is not
            // added to it here.
            View itemView = inflater.inflate(R.layout.order_details_list_item, viewGroup, false);

            final OrderDetailsActivity$OrderItemsAdapter$OrderItemViewHolder holder =
                    new OrderDetailsActivity$OrderItemsAdapter$OrderItemViewHolder(this, itemView);

            return holder;
        }

        /**
         * position must be within the item list's bounds.
         */
        public void bindItemAt(final OrderDetailsActivity$OrderItemsAdapter$OrderItemViewHolder holder, int position){

            final ItemPedidoEntity item = items.get(position);
            holder.bindItem(item);
        }

    }
