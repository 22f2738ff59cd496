/*
 * Lets the user start an order by one of three filters: a typed CEP, a neighborhood within a city,
 * or a food shop within a city. The filter buttons show one panel and hide the others, and
 * beginOrderClick checks which panel is visible to decide which form to validate. The served
 * cities are fetched once into _cidades and feed both city spinners. Choosing a city fetches that
 * city's neighborhoods or food shops, and a placeholder entry is prepended before the list reaches
 * its spinner. Every path opens MainActivity: the three filters pass delivery type 1, and the
 * balcony menu item passes type 2. onCreate must inject the views before anything touches these
 * fields.
 */
package br.com.tordenex.canaldeentregas;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import br.com.tordenex.canaldeentregas.menu.CartBadgeUtil;
import br.com.tordenex.canaldeentregas.bll.CartManager;
import br.com.tordenex.canaldeentregas.bll.ChoiceListHelper;
import br.com.tordenex.canaldeentregas.sync.FetchEstablishmentsListener;
import br.com.tordenex.canaldeentregas.sync.FetchEstablishmentsTask;
import br.com.tordenex.canaldeentregas.sync.FetchNeighborhoodListener;
import br.com.tordenex.canaldeentregas.sync.FetchNeighborhoodTask;
import br.com.tordenex.canaldeentregas.sync.FetchServedCitiesListener;
import br.com.tordenex.canaldeentregas.sync.FetchServedCitiesTask;
import br.com.tordenex.canaldeentregas.widget.adapter.CityAdapter;
import br.com.tordenex.canaldeentregas.widget.adapter.NeighborhoodAdapter;
import br.com.tordenex.canaldeentregaslibrary.bll.BusinessLogicLayerBase;
import br.com.tordenex.canaldeentregaslibrary.bll.FoodshopBLL;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.BairroEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.CidadeEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.EstabelecimentoEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.BuscarBairroOut;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.BuscarCidadesAtendidasOut;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.BuscarEstabelecimentosIn;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.BuscarEstabelecimentosOut;
import br.com.tordenex.canaldeentregaslibrary.task.AsyncTaskBase;
import br.com.tordenex.canaldeentregaslibrary.util.EnvironmentUtil;
import br.com.tordenex.canaldeentregaslibrary.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.InjectViews;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

public class OnlineOrderActivity extends AppCompatActivity  {
    @InjectView(R.id.llFilterOptions)
    LinearLayout llFilterOptions;
    @InjectView(R.id.llCEP)
    LinearLayout llCEP;
    @InjectView(R.id.llNeighborhood)
    LinearLayout llNeighborhood;
    @InjectView(R.id.llFoodShop)
    LinearLayout llFoodShop;
    @InjectView(R.id.btnCEP)
    Button btnCEP;
    @InjectView(R.id.spnCityNeighborhood)
    Spinner spnCityNeighborhood;
    @InjectView(R.id.spnNeighborhood)
    Spinner spnNeighborhood;
    @InjectView(R.id.spnCityFoodShop)
    Spinner spnCityFoodShop;
    @InjectView(R.id.spnFoodShop)
    Spinner spnFoodShop;
    @InjectView(R.id.etCEP)
    EditText etCEP;
    @InjectView(R.id.swipe_container)
    SwipeRefreshLayout swipe_container;

    /**
     * Element order matters: index 0 is CEP, 1 neighborhood, 2 food shop, matching
     * lstFilterOptionsButtons.
     */
    @InjectViews({R.id.llCEP, R.id.llNeighborhood, R.id.llFoodShop})
    List<LinearLayout> lstFilterOptionsLayout;
    @InjectViews({R.id.btnCEP, R.id.btnNeighborhood, R.id.btnShopPlace})
    List<Button> lstFilterOptionsButtons;

    /**
     * Stays null until the first successful city fetch, and after that already holds the option
     * added by withChooseCityOption. citySelectedListener reads it by spinner position, so it must
     * stay in step with the adapter built by setCityAdapters.
     */
    List<CidadeEntity> _cidades;

    /**
     * The Integer is a View visibility constant such as View.GONE; the index ButterKnife passes is
     * ignored.
     */
    static final ButterKnife.Setter<LinearLayout, Integer> visibilitySetter = new ButterKnife.Setter<LinearLayout, Integer>() {
        @Override
        public void set(final LinearLayout view, final Integer value, final int index) {
            view.setVisibility(value);
        }
    };

    static final ButterKnife.Setter<Button, Boolean> enabledSetter = new ButterKnife.Setter<Button, Boolean>() {
        @Override
        public void set(final Button view, final Boolean value, final int index) {
            view.setEnabled(value);
        }
    };

    /**
     * A fresh adapter replaces the previous one, so the neighborhood spinner loses any earlier
     * selection whenever its city changes.
     */
    private void _showNeighborhoods(final List<BairroEntity> bairros) {
        NeighborhoodAdapter adp = new NeighborhoodAdapter(this, android.R.layout.select_dialog_item, bairros);

        spnNeighborhood.setAdapter(adp);
    }
    private void _showFoodshops(final List<EstabelecimentoEntity> foodshops) {
        EstablishmentAdapter adp = new EstablishmentAdapter(this, this, foodshops);

        spnFoodShop.setAdapter(adp);
    }

    /**
     * Tab ids map by index into lstFilterOptionsButtons: 1 is neighborhood, 2 is food shop, and 0,
     * any other value or a missing extra all fall back to CEP. Example: agrtab = 2 clicks
     * btnShopPlace, which shows llFoodShop.
     */
    private void selectInitialFilter(final Intent data) {
        short tabId = 0;
        if (data != null && data.getExtras() != null)
            tabId = data.getShortExtra("agrtab", (short)0);

        // All panels are hidden first; the performClick below runs filtersButtonClick, which sets
        // them all to GONE and reveals only the chosen one.
        ButterKnife.apply(lstFilterOptionsLayout, visibilitySetter, View.INVISIBLE);
        switch (tabId) {
            case 1:
                lstFilterOptionsButtons.get(1).performClick();
                break;
            case 2:
                lstFilterOptionsButtons.get(2).performClick();
                break;
            case 0:
            default:
                lstFilterOptionsButtons.get(0).performClick();
        }
    }

    /**
     * A null result becomes an empty list, so addFakeEmptyFoodshop always receives a list; its
     * output is what spnFoodShop shows.
     */
    final void onFoodshopsLoaded(List<EstabelecimentoEntity> foodshops) {
        _showFoodshops(new FoodshopBLL().addFakeEmptyFoodshop(foodshops != null ? foodshops : new ArrayList<>()));
    }

    /**
     * One adapter instance is shared by both city spinners, so both present the same list from
     * _cidades.
     */
    final void setCityAdapters() {
        CityAdapter adp = new CityAdapter(this, android.R.layout.select_dialog_item, _cidades);
        spnCityNeighborhood.setAdapter(adp);
        spnCityFoodShop.setAdapter(adp);
    }

    /**
     * Called from onCreate and on each neighborhood or food-shop tab click. A failed fetch leaves
     * _cidades empty, so the next of those clicks tries again; a successful one makes later calls
     * do nothing.
     */
    private void loadCitiesIfEmpty() {
        if (_cidades == null || _cidades.size() == 0) {
            FetchServedCitiesTask task = new FetchServedCitiesTask(this, true, swipe_container);
            task.setTaskListener(new FetchServedCitiesListener() {
                public void handleCitiesLoaded(AsyncTaskBase task, boolean success, BuscarCidadesAtendidasOut result) {
                    if (success) {
                        _cidades = result.getCidades();

                        ChoiceListHelper c_helper = new ChoiceListHelper();
                        // The city list is replaced by a copy that includes the choose-city
                        // option, and only then are the adapters set, so spinner positions index
                        // this final list.
                        _cidades = c_helper.withChooseCityOption(_cidades);

                        setCityAdapters();
                    }
                    else
                        CartBadgeUtil.showAlertMessage(OnlineOrderActivity.this, task.getProcessingErrorMessage());
                }

                @Override
                public void onTaskFinished(AsyncTaskBase task, boolean success, Object result) {
                    // The generic callback casts the result to the cities output type and hands it
                    // to the typed handler above.
                    handleCitiesLoaded(task, success, (BuscarCidadesAtendidasOut) result);
                }
            });
            task.execute(new Void[0]);
        }
    }

    /**
     * Accepts a trimmed entry of at least 8 characters. An entry without a hyphen gets one after
     * the fifth character, for example "12345678" becomes "12345-678" and "123456789" becomes
     * "12345-6789". An entry that already contains a hyphen is passed unchanged. The length check
     * guarantees substring(0, 5) cannot go out of range.
     */
    private void beginCepOrder() {
        String cep = etCEP.getText().toString().trim();
        boolean isValid = !cep.isEmpty() && cep.length() >= 8;

        if (!isValid){
            CartBadgeUtil.showToastMessage(this, getString(R.string.you_must_type_in_valid_cep_validation_message));
        }
        else {
            final String newCEP = cep.contains("-") ? cep : cep.substring(0, 5) + "-" + cep.substring(5);

            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("foodshoplist:deliverytype", (short) 1);
            intent.putExtra("cep", newCEP);

            startActivity(intent);
        }
    }

    private void beginNeighborhoodOrder() {
        // Position 0 is rejected as no choice, and -1 as a list not loaded. The list shown here
        // has been through withChooseNeighborOption.
        boolean isValid = spnNeighborhood.getSelectedItemPosition() > 0;

        if (!isValid)
            CartBadgeUtil.showToastMessage(this, getString(R.string.you_must_choose_one_neighborhood_validation_message));
        else {
            BairroEntity bairro = (BairroEntity) spnNeighborhood.getSelectedItem();
            // The city comes from the spinner's selected item, not from _cidades; only its id is
            // sent on.
            CidadeEntity cidade = (CidadeEntity) spnCityNeighborhood.getSelectedItem();

            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("foodshoplist:deliverytype", (short) 1);
            // This path sends only the ids, while the food-shop path below puts the whole entity
            // in the intent.
            intent.putExtra("city", cidade.getId());
            intent.putExtra("neighborhood", bairro.getId_bairro());

            startActivity(intent);
        }
    }

    private void beginFoodshopOrder() {
        // Position 0 is rejected as no choice, and -1 as a list not loaded. The list shown here
        // has been through addFakeEmptyFoodshop.
        boolean isValid = spnFoodShop.getSelectedItemPosition() > 0;

        if (!isValid)
            CartBadgeUtil.showToastMessage(this, getString(R.string.you_must_choose_one_foodshop_validation_message));
        else {
            EstabelecimentoEntity foodshop = (EstabelecimentoEntity) spnFoodShop.getSelectedItem();

            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("foodshoplist:deliverytype", (short) 1);
            intent.putExtra("foodshop", foodshop);

            startActivity(intent);
        }
    }

    /**
     * One listener serves both city spinners and tells them apart by the parent's id. The position
     * is used as an index into _cidades, which must therefore be the list both adapters were built
     * from.
     */
    private AdapterView.OnItemSelectedListener citySelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
            CidadeEntity cidade = _cidades.get(position);

            if (parent.getId() == R.id.spnCityNeighborhood) {
                loadNeighborhoods(cidade);
            }
            else if (parent.getId() == R.id.spnCityFoodShop) {
                loadFoodshops(cidade);
            }
        }

        @Override
        public void onNothingSelected(final AdapterView<?> parent) {
            // Nothing is cleared when the selection empties; the event is only logged.
            Log.d(OnlineOrderActivity.class.getSimpleName(), parent.toString());
        }
    };

    private void loadNeighborhoods(final CidadeEntity cidade) {
        // A city id of -1 skips the request. The empty list still goes through
        // onNeighborhoodsLoaded, so the spinner is reset.
        if (cidade.getId() == -1) onNeighborhoodsLoaded(new ArrayList<>());
        else {
            FetchNeighborhoodTask task = new FetchNeighborhoodTask(this, true, swipe_container);
            task.setTaskListener(new FetchNeighborhoodListener() {
                public void handleNeighborhoodsLoaded(AsyncTaskBase task, boolean success, BuscarBairroOut result) {
                    if (success) {
                        onNeighborhoodsLoaded(result.getBairros());
                    }
                    else
                        CartBadgeUtil.showAlertMessage(OnlineOrderActivity.this, task.getProcessingErrorMessage());
                }

                @Override
                public void onTaskFinished(AsyncTaskBase task, boolean success, Object result) {
                    handleNeighborhoodsLoaded(task, success, (BuscarBairroOut) result);
                }
            });
            // The city id is sent as a string in the first of three arguments; the other two are
            // null.
            task.execute(new String[]{String.valueOf(cidade.getId()), null, null});
        }
    }

    /**
     * Every neighborhood list, including the empty one for the -1 city, gets its placeholder here,
     * so position 0 is never a real neighborhood when beginNeighborhoodOrder checks it.
     */
    private void onNeighborhoodsLoaded(List<BairroEntity> bairrosList) {
        ChoiceListHelper n_helper = new ChoiceListHelper();
        bairrosList = n_helper.withChooseNeighborOption(bairrosList);

        _showNeighborhoods(bairrosList);
    }

    private void loadFoodshops(final CidadeEntity cidade) {
        // Same -1 shortcut as loadNeighborhoods: the request is skipped and the spinner is reset
        // through onFoodshopsLoaded with an empty list.
        if (cidade.getId() == -1) onFoodshopsLoaded(new ArrayList<>());
        else {
            FetchEstablishmentsTask task = new FetchEstablishmentsTask(this, true, swipe_container);
            task.setTaskListener(new FetchEstablishmentsListener() {
                public void handleFoodshopsLoaded(AsyncTaskBase task, boolean success, BuscarEstabelecimentosOut result) {
                    if (success)
                        onFoodshopsLoaded(result.getEstabelecimentos());
                    else
                        CartBadgeUtil.showAlertMessage(OnlineOrderActivity.this, task.getProcessingErrorMessage());
                }

                @Override
                public void onTaskFinished(AsyncTaskBase task, boolean success, Object result) {
                    handleFoodshopsLoaded(task, success, (BuscarEstabelecimentosOut) result);
                }
            });

            // The request object carries the selected city id; the other arguments are passed as
            // shown.
            task.execute(new BuscarEstabelecimentosIn[]{new BuscarEstabelecimentosIn(null, (short) 1, cidade.getId(), null, null)});
        }
    }

    /**
     * Only the positive button is set. Continue stores delivery method 2 in the shared CartManager
     * and opens MainActivity with delivery type 2; it ignores the filter panels and any CEP
     * entered.
     */
    private void showBalconyDialog() {
        // The CEP field may still hold focus, so the keyboard is closed before the dialog appears.
        EnvironmentUtil.hideSoftKeyboard(etCEP);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);

        builder.setMessage(R.string.balcony_delivery_type_alert_message);
        builder.setPositiveButton(R.string.button_text_continue, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                Intent intent = new Intent(OnlineOrderActivity.this, MainActivity.class);
                intent.putExtra("foodshoplist:deliverytype", (short) 2);

                CartManager.getInstance().setDeliveryMethodId((short) 2);

                startActivity(intent);
            }
        });

        builder.create().show();
    }

    /**
     * The call order matters. Injection must come before selectInitialFilter, and
     * selectInitialFilter can already trigger a city load through its simulated click. The city
     * spinners get their listener before loadCitiesIfEmpty, so the adapters it later sets report
     * selections to citySelectedListener.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_online_order);
        ButterKnife.inject(this);
        BusinessLogicLayerBase.initializeBLL(getApplicationContext());

        Toolbar toolbar = ButterKnife.findById(this, R.id.tool_bar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        selectInitialFilter(getIntent());
        spnCityNeighborhood.setOnItemSelectedListener(citySelectedListener);
        spnCityFoodShop.setOnItemSelectedListener(citySelectedListener);
        loadCitiesIfEmpty();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_online_order, menu);
        return true;
    }

    /**
     * The new intent is used only to pick the tab; setIntent is not called, so getIntent still
     * returns the intent that started the activity.
     */
    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        selectInitialFilter(intent);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int id = item.getItemId();

        // The balcony item opens the dialog and still falls through to super, whose result is
        // returned.
        if (id == R.id.action_balcony) {
            showBalconyDialog();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Every filter button is re-enabled and then the tapped one is disabled, so the active tab
     * cannot be pressed again. The CEP tab only switches panels, while the other two also close
     * the keyboard and ensure cities are loaded. All panels go GONE before the chosen one is
     * shown, which keeps exactly one visible for beginOrderClick to find.
     */
    @OnClick({R.id.btnCEP, R.id.btnNeighborhood, R.id.btnShopPlace})
    public void filtersButtonClick(final Button btn) {
        View viewToShow = null;

        ButterKnife.apply(lstFilterOptionsButtons, enabledSetter, true);
        btn.setEnabled(false);

        if (btn.getId() == R.id.btnCEP) {
            viewToShow = llCEP;
        } else if (btn.getId() == R.id.btnNeighborhood) {
            viewToShow = llNeighborhood;
            EnvironmentUtil.hideSoftKeyboard(etCEP);
            loadCitiesIfEmpty();
        } else if (btn.getId() == R.id.btnShopPlace) {
            viewToShow = llFoodShop;
            EnvironmentUtil.hideSoftKeyboard(etCEP);
            loadCitiesIfEmpty();
        }

        ButterKnife.apply(lstFilterOptionsLayout, visibilitySetter, View.GONE);
        if (viewToShow != null) {
            viewToShow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Delivery method 1 is stored before any validation, so it stays set even when the form is
     * rejected. The visible panel picks the validator, checked in the order CEP, neighborhood,
     * food shop. If no panel is visible, nothing further happens.
     */
    @OnClick(R.id.btnBeginOrder)
    public void beginOrderClick() {
        CartManager.getInstance().setDeliveryMethodId((short) 1);

        if (llCEP.getVisibility() == View.VISIBLE) {
            beginCepOrder();
        } else if (llNeighborhood.getVisibility() == View.VISIBLE) {
            beginNeighborhoodOrder();
        } else if (llFoodShop.getVisibility() == View.VISIBLE) {
            beginFoodshopOrder();
        }
    }
}
