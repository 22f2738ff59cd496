/*
 * Loads a list of orders with a background task, shows them in a RecyclerView or a no-results
 * label, and opens an order's details when a row is tapped. onCreate binds the views, reads the
 * openrecentorderdetailsactivity extra and starts the first load, and pull-to-refresh calls
 * loadOrders again. A successful load stores orders on the activity, then showOrders either builds
 * the adapter or tells it to refresh. The adapter reads the activity's orders field by position
 * rather than keeping its own copy, so every replacement of that list has to be followed by
 * showOrders.
 */
package br.com.tordenex.canaldeentregas;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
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
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.PedidoEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.PedidoParametrosEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.PedidosUsuarioOut;
import br.com.tordenex.canaldeentregaslibrary.task.AsyncTaskBase;
import br.com.tordenex.canaldeentregaslibrary.widget.DividerItemDecoration;
import br.com.tordenex.canaldeentregaslibrary.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class OrderHistoryActivity extends AppCompatActivity {

    @InjectView(R.id.tvNoResults)
    TextView tvNoResults;

    @InjectView(R.id.rvOrderHistory)
    RecyclerView rvOrderHistory ;

    @InjectView(R.id.swipe_container)
    SwipeRefreshLayout swipe_container;

    /**
     * Replaced as a whole by each successful load and may be null. The adapter reads it live, so
     * it must change only together with a notify from showOrders.
     */
    List<PedidoEntity> orders;
    PedidoParametrosEntity params;
    /**
     * Set from the "openrecentorderdetailsactivity" extra, and false when that extra is absent.
     * Cleared once the newest order has been opened.
     */
    boolean openRecentDetails;

    /**
     * The details screen gets only the order id, as the int extra "argorder".
     */
    private void openOrderDetails(int orderId) {
        Intent intent = new Intent(this, OrderDetailsActivity.class);
        intent.putExtra("argorder", orderId);
        startActivity(intent);
    }

    /**
     * Each call starts a new task. Both success and failure come back through the listener below,
     * and refresh calls this method again.
     */
    final void loadOrders() {

        LoadOrderHistoryTask task = new LoadOrderHistoryTask(this, this, true, swipe_container);
        task.setTaskListener(new AsyncTaskBase.TaskListener() {

            @Override
            public void onTaskFinished(AsyncTaskBase task, boolean successful, Object result) {
                // On success the result must be non-null, because its getters are called without a
                // check.
                onOrdersLoaded(task, successful, (PedidosUsuarioOut)result);
            }
            public void onOrdersLoaded(AsyncTaskBase task, boolean successful, PedidosUsuarioOut result) {
                if(successful) {
                    // A null list is allowed here: showOrders treats it the same as an empty one.
                    orders = result.getPedidos();
                    params = result.getParams();
                    showOrders();
                    // Opened right after an order: jump to the most recent one, once
                    if(openRecentDetails && orders != null && orders.size() > 0) {
                        // Cleared before starting the details screen, so a later refresh or reload
                        // does not open it a second time.
                        openRecentDetails = false;
                        openOrderDetails(orders.get(0).getId_pedido());
                    }
                }
                else
                {
                    // On failure orders and the list are left as they were; only a toast is shown.
                    CartBadgeUtil.showToastMessage(OrderHistoryActivity.this, task.getProcessingErrorMessage());
                }
            }
        });
        task.execute();
    }

    final void showOrders() {

        // Runs after every successful load, whether or not it found any orders.
        swipe_container.setEnabled(true);

        // A null or empty list hides the RecyclerView and shows the no-results label instead.
        if(orders == null || orders.size() <= 0)
        {
            tvNoResults.setVisibility(View.VISIBLE);
            rvOrderHistory.setVisibility(View.GONE);
        }
        else
        {
            tvNoResults.setVisibility(View.GONE);
            rvOrderHistory.setVisibility(View.VISIBLE);
            // The layout manager, the divider and the adapter are set up only on the first
            // non-empty show. Later loads only notify, so dividers are not added again on every
            // refresh.
            if(rvOrderHistory.getAdapter() == null) {
                rvOrderHistory.setLayoutManager(new LinearLayoutManager(this));
                rvOrderHistory.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
                OrderHistoryAdapter orderHistoryAdapter = new OrderHistoryAdapter(this);
                rvOrderHistory.setAdapter(orderHistoryAdapter);
            }
            else
                rvOrderHistory.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_history);
        ButterKnife.inject(this);

        final Toolbar toolbar = ButterKnife.findById(this, R.id.tool_bar);
        this.setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The extra defaults to false, so an intent that has extras but lacks this key leaves the
        // flag off.
        if(getIntent().getExtras() != null) {
            openRecentDetails = getIntent().getBooleanExtra("openrecentorderdetailsactivity", false);
        }

        swipe_container.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadOrders();
            }
        });

        // First load. Later loads come only from pull-to-refresh.
        loadOrders();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // The toolbar's up arrow closes this screen instead of going to a parent activity.
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Keeps no list of its own; the item count and each bound row come from activity.orders at the
     * time they are asked for.
     */
    public static class OrderHistoryAdapter extends RecyclerView.Adapter {

        final OrderHistoryActivity activity;

        public OrderHistoryAdapter(OrderHistoryActivity activity) {
            this.activity = activity;
        }

        @Override
        public int getItemCount() {
            // Reports zero rows while orders is still null.
            return this.activity.orders == null ? 0 : this.activity.orders.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return createHolder(viewGroup, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            bindHolder((OrderViewHolder) viewHolder, position);
        }

        public void bindHolder(OrderViewHolder holder, int position) {
            // The position indexes activity.orders directly, so that list must match the count
            // last reported to the RecyclerView.
            holder.bind(activity.orders.get(position));
        }

        public OrderViewHolder createHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the row view to the list itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_list_item, parent, false);
            return new OrderViewHolder(this, view);
        }

        public static class OrderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            final OrderHistoryAdapter adapter;
            /**
             * The order last bound to this holder. Reused holders are bound again, so a click
             * opens the order the row is showing now.
             */
            private PedidoEntity order;

            @InjectView(R.id.tvOrderNumber)
            TextView tvOrderNumber;

            @InjectView(R.id.tvFoodshopName)
            TextView tvFoodshopName;

            @InjectView(R.id.tvOrderDate)
            TextView tvOrderDate;

            @InjectView(R.id.tvOrderStatus)
            TextView tvOrderStatus;

            @InjectView(R.id.tvPaymentStatus)
            TextView tvPaymentStatus;

            public OrderViewHolder(OrderHistoryAdapter adapter, View view) {
                super(view);
                this.adapter = adapter;
                ButterKnife.inject(this, view);
                // The whole row is the click target; onClick reaches the activity through the
                // adapter.
                view.setOnClickListener(this);
            }

            public void bind(PedidoEntity item) {
                order = item;

                // For example, an order id of 42 is shown as "#42".
                this.tvOrderNumber.setText(String.format("#%d", order.getId_pedido()));
                this.tvFoodshopName.setText(order.getEstabelecimento_nome());
                // A new formatter is made on each bind and uses the Portuguese (Brazil) locale. It
                // prints an abbreviated weekday, the day, an abbreviated month, the year, the
                // literal "às", and the time on a 24-hour clock.
                SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM yyyy 'às' HH:mm:ss", new Locale("pt", "br"));
                this.tvOrderDate.setText(sdf.format(order.getDt_pedido()));
                this.tvOrderStatus.setText(order.getDs_status());
                this.tvPaymentStatus.setText(order.getStatus_pagamento());
            }

            @Override
            public void onClick(View view) {
                adapter.activity.openOrderDetails(order.getId_pedido());
            }
        }
    }
}
