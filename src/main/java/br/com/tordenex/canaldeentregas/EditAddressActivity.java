/*
 * Keeps the form's three spinners consistent through target and shown fields. The target fields
 * say which state, city and neighborhood should end up selected. The shown fields record which
 * parent the loaded lists belong to, so a list is fetched only when its parent changes. Loading
 * flows downward: onCreate sets the targets from the edited address and calls loadStates, the
 * state list selects the target state and loads its cities, and the city list selects the target
 * city and loads its neighborhoods. showRegion resets the shown fields so a CEP search runs the
 * chain again, and saveAddressClick copies the form and the current choices into address before
 * sending it.
 */
package br.com.tordenex.canaldeentregas;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

import br.com.tordenex.canaldeentregas.bll.ChoiceListHelper;
import br.com.tordenex.canaldeentregas.menu.CartBadgeUtil;
import br.com.tordenex.canaldeentregas.sync.FetchCityListener;
import br.com.tordenex.canaldeentregas.sync.FetchCityTask;
import br.com.tordenex.canaldeentregas.sync.FetchNeighborhoodListener;
import br.com.tordenex.canaldeentregas.sync.FetchNeighborhoodTask;
import br.com.tordenex.canaldeentregas.sync.FetchRegionTask;
import br.com.tordenex.canaldeentregas.sync.FetchStatesListener;
import br.com.tordenex.canaldeentregas.sync.FetchStatesTask;
import br.com.tordenex.canaldeentregas.widget.adapter.CityAdapter;
import br.com.tordenex.canaldeentregas.widget.adapter.NeighborhoodAdapter;
import br.com.tordenex.canaldeentregaslibrary.bll.BusinessLogicLayerBase;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.BairroEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.CidadeEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.EnderecoEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.EstadoEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.BuscarBairroOut;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.BuscarCidadeOut;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.GetEstadosOut;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.GetRegiaoOut;
import br.com.tordenex.canaldeentregaslibrary.task.AsyncTaskBase;
import br.com.tordenex.canaldeentregaslibrary.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

/**
 * Form for a new address or, with the "argaddress" extra, for editing one; RESULT_OK after a save.
 * State, city and neighborhood are chosen in three spinners, each list loaded for the choice
 * above it; a CEP search chooses all three.
 */
public class EditAddressActivity extends AppCompatActivity {
    @InjectView(R.id.swipe_container)
    SwipeRefreshLayout swipe_container;
    @InjectView(R.id.etCEP)
    EditText etCEP;
    @InjectView(R.id.spnState)
    Spinner spnState;
    @InjectView(R.id.spnCity)
    Spinner spnCity;
    @InjectView(R.id.spnNeighborhood)
    Spinner spnNeighborhood;
    @InjectView(R.id.etStreet)
    EditText etStreet;
    @InjectView(R.id.etNumber)
    EditText etNumber;
    @InjectView(R.id.etComplement)
    EditText etComplement;
    @InjectView(R.id.cbPrimary)
    CheckBox cbPrimary;

    /** The lists the spinners show, placeholder first; spinner positions index into them. */
    List<EstadoEntity> states;
    List<CidadeEntity> cities;
    List<BairroEntity> neighborhoods;

    /** The address being edited; a new one (id -1) when the screen opens without "argaddress". */
    EnderecoEntity address;

    /** The place each list selects when it arrives: the edited address's, or a CEP search's. */
    String targetUf;
    /**
     * -1 is the placeholder city's id, so with no target the placeholder is chosen; an id that is
     * not in the list also falls back to index 0.
     */
    int targetCityId = -1;
    /**
     * Compared with getId_bairro(); an id not in the list selects index 0.
     */
    int targetNeighborhoodId = -1;

    /** The state whose cities and the city whose neighborhoods are shown (or being loaded). */
    private String shownUf;
    /**
     * -2 matches no city, not even the placeholder's -1, so the first loadNeighborhoods call
     * always runs. shownUf starts null, so any state, the placeholder included, triggers
     * loadCities once.
     */
    private int shownCityId = -2;

    /**
     * Spinners also report selections made by setSelection, so this listener can run right after
     * the code has already loaded the same state; the check in stateSelected turns that second
     * call into a no-op.
     */
    private final AdapterView.OnItemSelectedListener stateSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            stateSelected(position);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    private final AdapterView.OnItemSelectedListener citySelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Passes the city's id, not its position; picking the placeholder city (-1) clears the
            // neighborhood list.
            loadNeighborhoods(cities.get(position).getId());
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    /**
     * Linear search by UF that returns 0, the placeholder, when uf is null or unknown or the
     * states are not loaded yet, since equals(null) is false.
     */
    private int indexOfState(String uf) {
        for (int i = 0; states != null && i < states.size(); i++)
            if (states.get(i).getUF().equals(uf))
                return i;
        return 0;
    }

    /**
     * Falls back to 0 when no city has this id, so a stale target shows the first entry instead of
     * throwing.
     */
    private int indexOfCity(int cityId) {
        for (int i = 0; i < cities.size(); i++)
            if (cities.get(i).getId() == cityId)
                return i;
        return 0;
    }

    /**
     * Same fallback as indexOfCity, matching on getId_bairro().
     */
    private int indexOfNeighborhood(int neighborhoodId) {
        for (int i = 0; i < neighborhoods.size(); i++)
            if (neighborhoods.get(i).getId_bairro() == neighborhoodId)
                return i;
        return 0;
    }

    private void loadStates() {
        FetchStatesTask task = new FetchStatesTask(this, true, swipe_container);
        task.setTaskListener(new FetchStatesListener() {
            @Override
            public void onTaskFinished(AsyncTaskBase task, boolean success, Object result) {
                if (success) {
                    // StateAdapter reads its rows from states, so both get the same list.
                    states = new ChoiceListHelper().withChooseStateOption(((GetEstadosOut) result).getEstados());
                    spnState.setAdapter(new StateAdapter(EditAddressActivity.this, EditAddressActivity.this,
                            android.R.layout.simple_spinner_dropdown_item, states));
                    // For a new address targetUf is null, so position 0 is selected; when editing,
                    // the address's UF is found and selected.
                    int position = indexOfState(targetUf);
                    spnState.setSelection(position);
                    // Called directly so the city load does not depend on the spinner reporting
                    // this selection; a later listener call for the same state is skipped by the
                    // shownUf check.
                    stateSelected(position);
                } else
                    CartBadgeUtil.showAlertMessage(EditAddressActivity.this, task.getProcessingErrorMessage());
            }
        });
        task.execute(new Void[0]);
    }

    /** Loads the cities of the state at this position, unless they are already shown. */
    final void stateSelected(int position) {
        // Positions come from the spinner built on states, so states must already be loaded when
        // this runs.
        String uf = states.get(position).getUF();
        if (!uf.equals(shownUf))
            loadCities(uf);
    }

    private void loadCities(String uf) {
        // Recorded before the fetch starts, so picking the same state again while the fetch runs
        // does not start a second one.
        shownUf = uf;
        // The placeholder state has no cities.
        if (uf.isEmpty()) showCities(new ArrayList<CidadeEntity>());
        else {
            FetchCityTask task = new FetchCityTask(this, true, swipe_container);
            task.setTaskListener(new FetchCityListener() {
                @Override
                public void onTaskFinished(AsyncTaskBase task, boolean success, Object result) {
                    if (success)
                        showCities(((BuscarCidadeOut) result).getCidades());
                    else
                        CartBadgeUtil.showAlertMessage(EditAddressActivity.this, task.getProcessingErrorMessage());
                }
            });
            task.execute(new String[]{uf});
        }
    }

    private void showCities(List<CidadeEntity> list) {
        cities = new ChoiceListHelper().withChooseCityOption(list);
        spnCity.setAdapter(new CityAdapter(this, android.R.layout.simple_spinner_dropdown_item, cities));
        // The target city is looked up in the new list. For example, a CEP search that set
        // targetCityId to a city of this state selects it, and any other id selects 0.
        int position = indexOfCity(targetCityId);
        spnCity.setSelection(position);
        // Chained directly, as stateSelected is in loadStates, so the neighborhoods follow the
        // city chosen here.
        loadNeighborhoods(cities.get(position).getId());
    }

    /** Loads the neighborhoods of this city, unless they are already shown. */
    private void loadNeighborhoods(int cityId) {
        // Guard on the shown id. After showRegion sets shownCityId to -2, even the placeholder's
        // -1 passes and reloads.
        if (cityId == shownCityId)
            return;
        shownCityId = cityId;
        // The placeholder city (-1) has no neighborhoods.
        if (cityId == -1) showNeighborhoods(new ArrayList<BairroEntity>());
        else {
            FetchNeighborhoodTask task = new FetchNeighborhoodTask(this, true, swipe_container);
            task.setTaskListener(new FetchNeighborhoodListener() {
                @Override
                public void onTaskFinished(AsyncTaskBase task, boolean success, Object result) {
                    if (success)
                        showNeighborhoods(((BuscarBairroOut) result).getBairros());
                    else
                        CartBadgeUtil.showAlertMessage(EditAddressActivity.this, task.getProcessingErrorMessage());
                }
            });
            // The city id is sent as a string, and the other two parameters are null.
            task.execute(new String[]{String.valueOf(cityId), null, null});
        }
    }

    private void showNeighborhoods(List<BairroEntity> list) {
        neighborhoods = new ChoiceListHelper().withChooseNeighborOption(list);
        spnNeighborhood.setAdapter(new NeighborhoodAdapter(this, android.R.layout.simple_spinner_dropdown_item, neighborhoods));
        // Neighborhoods are the last level, so no further load follows the selection.
        spnNeighborhood.setSelection(indexOfNeighborhood(targetNeighborhoodId));
    }

    /** The CEP's region becomes the target, and the spinners follow it. */
    final void showRegion(GetRegiaoOut region) {
        targetUf = region.getCidade().getUf();
        targetCityId = region.getCidade().getId();
        targetNeighborhoodId = region.getBairro().getId_bairro();
        // Forgetting what is shown forces the chain to reload and reselect even when the state and
        // city are unchanged, which is what applies the new neighborhood target.
        shownUf = null;
        shownCityId = -2;
        // Without states yet, their arrival selects the target.
        if (states != null) {
            int position = indexOfState(targetUf);
            spnState.setSelection(position);
            stateSelected(position);
        }
    }

    @OnClick(R.id.btnSearchCep)
    public void searchCepClick() {
        // Trimmed, so leading and trailing spaces do not count toward the length check below.
        String cep = etCEP.getText().toString().trim();
        // The same rule as the CEP order of OnlineOrderActivity: at least 8 characters.
        if (cep.length() < 8) {
            CartBadgeUtil.showToastMessage(this, getString(R.string.you_must_type_in_valid_cep_validation_message));
            return;
        }
        FetchRegionTask task = new FetchRegionTask(this, true, swipe_container);
        task.setTaskListener(new AsyncTaskBase.TaskListener() {
            @Override
            public void onTaskFinished(AsyncTaskBase task, boolean success, Object result) {
                if (success)
                    showRegion((GetRegiaoOut) result);
                else
                    CartBadgeUtil.showAlertMessage(EditAddressActivity.this, task.getProcessingErrorMessage());
            }
        });
        // The trimmed CEP is the only parameter; the result is handled by showRegion on success.
        task.execute(new String[]{cep});
    }

    /**
     * The form goes into address and SaveAddressTask sends it; the server checks it, and a refusal
     * shows its message with the screen kept open.
     */
    @OnClick(R.id.btnSave)
    public void saveAddressClick() {
        // Read from the spinners, not the lists; with an empty adapter getSelectedItem returns
        // null, hence the null checks below.
        CidadeEntity city = (CidadeEntity) spnCity.getSelectedItem();
        BairroEntity neighborhood = (BairroEntity) spnNeighborhood.getSelectedItem();

        address.setCep(etCEP.getText().toString().trim());
        address.setLogradouro(etStreet.getText().toString().trim());
        address.setNumero(etNumber.getText().toString().trim());
        address.setComplemento(etComplement.getText().toString().trim());
        // Stored as 1 or 0, the same encoding onCreate reads back into the checkbox.
        address.setFl_principal(cbPrimary.isChecked() ? 1 : 0);
        address.setUf(city != null ? city.getUf() : null);
        // -1 stands for no city, the same id the placeholder city uses.
        address.setId_cidade(city != null ? city.getId() : -1);
        address.setNome_cidade(city != null ? city.getCidade() : null);
        // -1 likewise stands for no neighborhood.
        address.setId_bairro(neighborhood != null ? neighborhood.getId_bairro() : -1);
        address.setNome_bairro(neighborhood != null ? neighborhood.getBairro() : null);

        // Progress here uses a message resource instead of the swipe layout the fetch tasks use.
        SaveAddressTask task = new SaveAddressTask(this, this, true, R.string.wait_while_your_address_is_saved);
        task.setTaskListener(new AsyncTaskBase.TaskListener() {
            @Override
            public void onTaskFinished(AsyncTaskBase task, boolean success, Object result) {
                if (success) {
                    // setResult comes before finish() so the caller receives RESULT_OK.
                    setResult(RESULT_OK);
                    finish();
                    CartBadgeUtil.showToastMessage(EditAddressActivity.this, R.string.address_was_successfully_saved);
                } else
                    CartBadgeUtil.showToastMessage(EditAddressActivity.this, task.getProcessingErrorMessage());
            }
        });
        // The same address object is filled and sent on every attempt, so its id carries over
        // between tries.
        task.execute(new EnderecoEntity[]{address});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_address);

        // Must follow setContentView so the views exist when they are bound.
        ButterKnife.inject(this);
        // ChoiceListHelper reads its placeholders through the business layer's context.
        BusinessLogicLayerBase.initializeBLL(getApplicationContext());

        Toolbar tb = ButterKnife.findById(this, R.id.tool_bar);
        setSupportActionBar(tb);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The extra holds a parcelable EnderecoEntity and is absent for a new address.
        address = getIntent().getParcelableExtra("argaddress");
        if (address == null) {
            address = new EnderecoEntity();
        } else {
            etCEP.setText(address.getCep());
            etStreet.setText(address.getLogradouro());
            etNumber.setText(address.getNumero());
            etComplement.setText(address.getComplemento());
            cbPrimary.setChecked(address.getFl_principal() == 1);
            // Only the targets are set here; the spinners pick them up when their lists arrive.
            targetUf = address.getUf();
            targetCityId = address.getId_cidade();
            targetNeighborhoodId = address.getId_bairro();
        }

        // Listeners are attached before any adapter is set, so selections made while loading reach
        // them too.
        spnState.setOnItemSelectedListener(stateSelectedListener);
        spnCity.setOnItemSelectedListener(citySelectedListener);
        // Starts the chain; cities and neighborhoods follow from its result.
        loadStates();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation closes this screen without setting a result.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
