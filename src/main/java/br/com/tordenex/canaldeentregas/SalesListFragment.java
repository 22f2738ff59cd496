/*
 * Shows promotions, filtered to those whose foodshop id has already been reported to the fragment.
 * While the fragment is resumed, a local broadcast receiver takes each foodshop list that arrives,
 * adds any ids it has not seen yet, and reloads. A load fetches the promotions, keeps only the
 * ones from known foodshops, puts a new adapter on the RecyclerView, and then shows or hides the
 * no-results label. Pull-to-refresh runs the same load, filtered against the ids gathered so far.
 */
package br.com.tordenex.canaldeentregas;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.tordenex.canaldeentregas.menu.CartBadgeUtil;
import br.com.tordenex.canaldeentregas.sync.FetchPromotionsListener;
import br.com.tordenex.canaldeentregas.sync.FetchPromotionsTask;
import br.com.tordenex.canaldeentregas.widget.adapter.SalesAdapter;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.EstabelecimentoEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.PromocaoEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.GetPromocoesOut;
import br.com.tordenex.canaldeentregaslibrary.task.AsyncTaskBase;
import br.com.tordenex.canaldeentregaslibrary.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.ArrayList;
import java.util.List;

public class SalesListFragment extends Fragment {

    public static SalesListFragment newInstance() {
        return new SalesListFragment();
    }

    @InjectView(R.id.tvNoResults)
    TextView tvNoResults;

    @InjectView(R.id.rvSales)
    RecyclerView rvSales;

    @InjectView(R.id.swipe_container)
    SwipeRefreshLayout swipe_container;

    /**
     * Only grows: ids are added without duplicates and never removed, so each filter uses every
     * foodshop reported so far.
     */
    ArrayList<Integer> foodshopIds = new ArrayList<>();

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The clicked item view must carry its PromocaoEntity as its tag; this listener is
            // handed to each new SalesAdapter.
            PromocaoEntity sale = (PromocaoEntity) view.getTag();
            openSaleDetails(sale);
        }
    };

    private void openSaleDetails(PromocaoEntity sale) {
        Intent intent = new Intent(getActivity(), ProductDetailsActivity.class);
        // The whole promotion entity is sent as the "argsale" extra, not just its id.
        intent.putExtra("argsale", sale);
        startActivity(intent);
    }

    // Shows only the sales of the foodshops that have been loaded
    private void filterSales(List<PromocaoEntity> promotions) {

        // The list is rebuilt on each load. For example, with known ids [3, 7] and promotions from
        // foodshops 3, 5 and 7, two promotions are kept.
        ArrayList<PromocaoEntity> remaining = new ArrayList<>();

        for(PromocaoEntity promotion : promotions) {
            if(foodshopIds.contains(promotion.getId_estabelecimento()))
                remaining.add(promotion);
        }

        // A new adapter replaces the old one on every load, so the list is swapped as a whole
        // rather than notified.
        SalesAdapter adapter = new SalesAdapter(remaining, itemClickListener);
        rvSales.setAdapter(adapter);
    }

    final void loadSales() {

        FetchPromotionsTask task = new FetchPromotionsTask(getActivity(), true, swipe_container);
        task.setTaskListener(new FetchPromotionsListener() {
            @Override
            public void onTaskFinished(AsyncTaskBase task, boolean successful, Object result) {
                onPromocoesLoaded(task, successful, (GetPromocoesOut)result);
            }
            public void onPromocoesLoaded(AsyncTaskBase task, boolean successful, GetPromocoesOut result) {

                if(successful) {
                    // A null promotion list becomes an empty one, which gives an empty adapter and
                    // shows the no-results label.
                    ArrayList<PromocaoEntity> promotions = new ArrayList<>(result.getPromocoes() != null ? result.getPromocoes() : new ArrayList<PromocaoEntity>());
                    filterSales(promotions);
                }
                else
                {
                    // On failure the previous adapter, and so the previous list, stays in place.
                    CartBadgeUtil.showAlertMessage(getActivity(), task.getProcessingErrorMessage());
                }
                // Runs after both success and failure, so pull-to-refresh is enabled again either
                // way.
                updateEmptyView();
            }
        });
        task.execute(new Void[0]);
    }

    final void updateEmptyView() {

        swipe_container.setEnabled(true);

        // Having no adapter yet counts as empty. Unlike the order history screen, the list view
        // itself is never hidden here.
        if(rvSales.getAdapter() == null || rvSales.getAdapter().getItemCount() <= 0)
        {
            tvNoResults.setVisibility(View.VISIBLE);
        }
        else
        {
            tvNoResults.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sales_list, container, false);
        ButterKnife.inject(this, view);

        // The layout manager is set once per view creation; later loads only swap the adapter.
        rvSales.setLayoutManager(new LinearLayoutManager(getActivity()));

        swipe_container.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadSales();
            }
        });

        return view;
    }

    public void addFoodshopIds(ArrayList<EstabelecimentoEntity> foodshops) {

        // A null or empty list adds nothing, but a load still runs below.
        if(foodshops != null && foodshops.size() > 0) {
            for (EstabelecimentoEntity foodshop : foodshops) {
                if (!foodshopIds.contains(foodshop.getId()))
                    foodshopIds.add(foodshop.getId());
            }
        }

        // Every call reloads, even when no new ids were added.
        loadSales();
    }

    /**
     * Registers foodshopReceiver, which onPause() unregisters, so keep the two paired. Broadcasts sent
     * while the receiver is unregistered are never seen here.
     */
    @Override
    public void onResume() {
        super.onResume();

        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(foodshopReceiver,
                new IntentFilter("br.com.tordenex.canaldeentregas.action.FOODSHOPLISTLOADED"));
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(foodshopReceiver);
    }

    private BroadcastReceiver foodshopReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The list comes from the "foodshoplist" extra. A missing extra gives null, which
            // addFoodshopIds accepts.
            ArrayList<EstabelecimentoEntity> foodshops = intent.getParcelableArrayListExtra("foodshoplist");
            addFoodshopIds(foodshops);
        }
    };
}
