/*
 * Shows delivery establishments fetched by a background task, with pull-to-refresh, a category
 * filter in the options menu and a local broadcast of each loaded list. onCreate reads the query
 * from the arguments, and onCreateView binds the views and then either shows a preselected shop,
 * reuses the existing adapter or starts a fetch. Each fetch result replaces the shared foodshops
 * and categories lists and rebuilds the adapter. It then invalidates the menu so
 * onCreateOptionsMenu can offer the filter, and runs refreshEmptyState. Choosing a category sets
 * categoryFilterId and fetches again, so the filter travels with the next request.
 */
package br.com.tordenex.canaldeentregas;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.tordenex.canaldeentregas.dialog.CategoryPickerDialogFragment;
import br.com.tordenex.canaldeentregas.dialog.CategoryPickerListener;
import br.com.tordenex.canaldeentregas.menu.CartBadgeUtil;
import br.com.tordenex.canaldeentregas.sync.FetchEstablishmentsListener;
import br.com.tordenex.canaldeentregas.sync.FetchEstablishmentsTask;
import br.com.tordenex.canaldeentregas.widget.adapter.FoodshopsAdapter;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.CategoriaEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.EstabelecimentoEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.BuscarEstabelecimentosIn;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.BuscarEstabelecimentosOut;
import br.com.tordenex.canaldeentregaslibrary.task.AsyncTaskBase;
import br.com.tordenex.canaldeentregaslibrary.widget.DividerItemDecoration;
import br.com.tordenex.canaldeentregaslibrary.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.ArrayList;
import java.util.List;

public class FoodShopListFragment extends Fragment {

    @InjectView(R.id.rvFoodshops)
    RecyclerView rvFoodshops;
    @InjectView(R.id.tvNoResults)
    TextView tvNoResults;
    @InjectView(R.id.swipe_container)
    SwipeRefreshLayout swipe_container;

    /**
     * Null means no category filter. The picker listener sets or clears it, refreshEmptyState
     * clears it when a filtered fetch returns nothing, and the menu icon reflects it.
     */
    Integer categoryFilterId;

    /**
     * Read from the arguments with 2 as the default, then sent with each fetch and passed on to
     * the details screen.
     */
    private short deliveryType;
    private String postalCode;
    /**
     * Holds -1 when the arguments lack the key, and stays null when there are no arguments;
     * loadFoodshops sends either case as null.
     */
    private Integer cityId;
    private Integer neighborhoodId;
    /**
     * Consumed once by onCreateView and then nulled.
     */
    private EstabelecimentoEntity preselectedFoodshop;
    ArrayList<EstabelecimentoEntity> foodshops;
    ArrayList<CategoriaEntity> categories;

    private MenuItem filterMenuItem;

    private FoodshopsAdapter adapter;
    /**
     * Expects the clicked view's tag to be the EstabelecimentoEntity; a null tag is ignored by
     * openFoodshopDetails.
     */
    private View.OnClickListener foodshopClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EstabelecimentoEntity foodshop = (EstabelecimentoEntity) v.getTag();

            openFoodshopDetails(foodshop);
        }
    };

    /**
     * Both callbacks change the filter and then refetch with the progress dialog, so the list and
     * the icon reflect the new choice.
     */
    private CategoryPickerListener categoryListener = new CategoryPickerListener() {
        @Override
        public void onClearClicked(CategoryPickerDialogFragment dialog) {
            categoryFilterId = null;

            loadFoodshops(true);
        }

        @Override
        public void onCategorySelected(CategoryPickerDialogFragment dialog, CategoriaEntity category) {
            categoryFilterId = category.getId();

            loadFoodshops(true);
        }
    };

    /**
     * Re-enables pull-to-refresh and decides what to show after a fetch or a preselection. An
     * empty list under an active filter drops the filter and offers a retry. An empty list with no
     * filter sends the user back to OnlineOrderActivity.
     */
    final void refreshEmptyState() {
        swipe_container.setEnabled(true);
        if (foodshops != null && foodshops.size() > 0) {
            tvNoResults.setVisibility(View.GONE);
        } else {
            // Example: filter 5 yields zero shops, so the filter is cleared, a dialog appears, and
            // OK fetches again unfiltered.
            if (categoryFilterId != null && categoryFilterId > 0) {
                // Cleared before the dialog so that the OK refetch runs without the category.
                categoryFilterId = null;
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                builder.setMessage(R.string.foodshops_were_not_found_with_filters_selected);
                builder.setPositiveButton(R.string.button_text_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        loadFoodshops(true);
                    }
                });

                AlertDialog alertDialog = builder.create();

                alertDialog.show();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(R.string.user_location_adresses_could_not_be_retrieved);
                builder.setPositiveButton(R.string.button_text_continue, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(getActivity(), OnlineOrderActivity.class);
                        intent.putExtra("agrtab", (short) 1);
                        // CLEAR_TOP returns to an existing OnlineOrderActivity and removes
                        // activities above it, and finish() closes this one as well.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        getActivity().finish();
                    }
                });

                AlertDialog alertDialog = builder.create();

                alertDialog.show();
            }
        }
    }

    private void openFoodshopDetails(EstabelecimentoEntity foodshop) {
        if (foodshop != null) {
            Intent intent = new Intent(getActivity(), FoodShopDetailsActivity.class);

            intent.putExtra("foodshop", foodshop);
            intent.putExtra("foodshopdetail:deliverytype", deliveryType);

            startActivity(intent);
        }
    }

    /**
     * Builds a new adapter on every call and keeps it in the field, which onCreateView reuses when
     * the view is recreated.
     */
    private void showFoodshops(List<EstabelecimentoEntity> estabelecimentos) {

        adapter = new FoodshopsAdapter(estabelecimentos, foodshopClickListener);
        rvFoodshops.setAdapter(adapter);
    }

    private void loadFoodshops(boolean showDialog) {
        // showDialog and the swipe container are handed to the task along with the activity.
        FetchEstablishmentsTask task = new FetchEstablishmentsTask(getActivity(), showDialog, swipe_container);

        task.setTaskListener(new FetchEstablishmentsListener() {
            @Override
            public void onTaskFinished(AsyncTaskBase taskBase, boolean success, Object result) {
                handleResult(taskBase, success, (BuscarEstabelecimentosOut) result);
            }

            public void handleResult(AsyncTaskBase taskBase, boolean success, BuscarEstabelecimentosOut result) {
                if (success) {

                    // Null lists from the result become empty copies, so a successful fetch always
                    // leaves both fields non-null. A failed fetch keeps the previous values.
                    foodshops = new ArrayList<>(result.getEstabelecimentos() != null ? result.getEstabelecimentos() : new ArrayList<EstabelecimentoEntity>());
                    categories = new ArrayList<>(result.getSubcategorias() != null ? result.getSubcategorias() : new ArrayList<CategoriaEntity>());

                    showFoodshops(foodshops);
                    // Forces onCreateOptionsMenu to run again, now that categories may hold
                    // entries.
                    getActivity().supportInvalidateOptionsMenu();
                } else {
                    CartBadgeUtil.showAlertMessage(getActivity(), taskBase.getProcessingErrorMessage());
                }
                // Runs after failures too. With no earlier list, a failed fetch shows the error
                // message and also the empty-state dialog.
                refreshEmptyState();

                // Broadcast on both outcomes; after a failure the extra may carry the older list
                // or null.
                Bundle extras = new Bundle();

                extras.putParcelableArrayList("foodshoplist", foodshops);

                broadcastFoodshopsLoaded(extras);
            }
        });

        // A value of -1 means no city / neighborhood was given
        task.execute(new BuscarEstabelecimentosIn[]{new BuscarEstabelecimentosIn(postalCode, deliveryType,
                cityId != null && cityId != -1 ? cityId : null,
                neighborhoodId != null && neighborhoodId != -1 ? neighborhoodId : null, categoryFilterId)});
    }

    /**
     * Only reachable from the filter item, which exists only when categories is non-empty, so the
     * copy here is never made from null.
     */
    private void openCategoryFilter() {

        CategoryPickerDialogFragment dialog = CategoryPickerDialogFragment.newInstance(new ArrayList<>(categories));

        dialog.setTitle(R.string.choose_one_category);
        dialog.setListener(categoryListener);

        dialog.show(getFragmentManager(), CategoryPickerDialogFragment.TAG);
    }

    public FoodShopListFragment() {
    }

    /**
     * Expected keys are "cep", "city", "neighborhood", "foodshop" and "foodshoplist:deliverytype",
     * all read in onCreate.
     */
    public static FoodShopListFragment newInstance(Bundle args) {
        FoodShopListFragment fragment = new FoodShopListFragment();

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Local broadcast, so only receivers registered in this app process get the list.
     */
    final void broadcastFoodshopsLoaded(Bundle extras) {
        Intent intent = new Intent("br.com.tordenex.canaldeentregas.action.FOODSHOPLISTLOADED");

        intent.putExtras(extras);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_food_shop_list, container, false);

        // Must run before any field view is touched below.
        ButterKnife.inject(this, view);

        rvFoodshops.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvFoodshops.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));

        if (savedInstanceState != null) {
            // Restores only the list field; what is displayed still comes from the branches below.
            foodshops = savedInstanceState.getParcelableArrayList("foodshoplist");
        }

        swipe_container.setOnRefreshListener(new android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadFoodshops(true);
            }
        });

        // A preselected shop is shown as a one-item list and its details open at once, the first
        // time only. No fetch happens, so categories stays null and the filter menu is not offered.
        if (preselectedFoodshop != null) {
            foodshops = new ArrayList<>();

            foodshops.add(preselectedFoodshop);
            showFoodshops(foodshops);
            refreshEmptyState();

            if (savedInstanceState == null) {
                openFoodshopDetails(preselectedFoodshop);
            }
            // A later onCreateView then takes the reuse branch and shows the one-item adapter
            // without reopening the details.
            preselectedFoodshop = null;
        } else {
            // Fetches only when no adapter has been built yet or getItemCount() on it returns zero; a new
            // view gets the adapter already built.
            if (adapter == null || adapter.getItemCount() == 0) {
                // For example, a fragment whose first fetch returned no shops fetches again when
                // its view is rebuilt.
                loadFoodshops(true);
            } else {
                rvFoodshops.setAdapter(adapter);
            }
        }

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            postalCode = getArguments().getString("cep");
            // getInt with -1 as default means a missing key yields -1, never null.
            cityId = getArguments().getInt("city", -1);
            neighborhoodId = getArguments().getInt("neighborhood", -1);
            preselectedFoodshop = getArguments().getParcelable("foodshop");
            deliveryType = getArguments().getShort("foodshoplist:deliverytype", (short) 2);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // No filter item appears before a fetch succeeds with at least one subcategory.
        if (categories != null && !categories.isEmpty()) {
            getActivity().getMenuInflater().inflate(R.menu.menu_foodshop, menu);

            filterMenuItem = menu.findItem(R.id.action_filter);

            // A filled icon signals that a category filter is active.
            if (categoryFilterId == null) {
                filterMenuItem.setIcon(R.drawable.ic_action_filter);
            } else {
                filterMenuItem.setIcon(R.drawable.ic_action_filter_filled);
            }
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;

        // The filter item is handled here, and any other item goes to the default handling.
        if (item.getItemId() == R.id.action_filter) {
            openCategoryFilter();

            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Enabled here, so the fragment contributes its menu once the activity exists.
        setHasOptionsMenu(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the list and delivery type are saved; categories and the filter are lost on
        // recreation.
        outState.putParcelableArrayList("foodshoplist", foodshops);
        outState.putShort("foodshoplist:deliverytype", deliveryType);

        super.onSaveInstanceState(outState);
    }
}
