package br.com.tordenex.canaldeentregas.widget.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.tordenex.canaldeentregas.R;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.PromocaoEntity;

import java.util.List;

/**
 * Binds a list of PromocaoEntity to sale rows. Every row's add-to-cart button shares the one click
 * listener passed in here.
 */
public class SalesAdapter extends RecyclerView.Adapter<SalesAdapter$SaleViewHolder> {
    private List<PromocaoEntity> sales;
    View.OnClickListener clickListener;

    public SalesAdapter(List<PromocaoEntity> sales, View.OnClickListener clickListener) {
        this.sales = sales;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list instead of failing.
        return sales == null ? 0 : sales.size();
    }

    @Override
    public SalesAdapter$SaleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSaleViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(SalesAdapter$SaleViewHolder holder, int position) {
        bindSale(holder, position);
    }

    /**
     * The position must be within the list, because no bounds check is made before the lookup.
     */
    public void bindSale(SalesAdapter$SaleViewHolder holder, int position) {
        PromocaoEntity sale = sales.get(position);
        holder.bind(sale);
    }

    public SalesAdapter$SaleViewHolder createSaleViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is passed only so the layout params from the XML root are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sale_list_item, parent, false);
        return new SalesAdapter$SaleViewHolder(this, view, clickListener);
    }
}
