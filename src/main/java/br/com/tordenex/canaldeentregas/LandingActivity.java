/*
 * Landing screen with three entry points: fast order, other options and a login button that
 * doubles as "use my address". Fast order runs a chain of callbacks: fastOrderClick checks network
 * and providers, startLocationDetermination starts a LocationTracker and shows a wait dialog,
 * onLocationUpdate dismisses it and starts a GeocodeTask, and geocodeListener either reports no
 * address, opens a selection dialog or goes straight to goToGoogleAddress. The fields
 * fastOrderHelper and progressDialog carry state between the click and the later location
 * callback. The login button's text holds the login state that loginClick reads, and
 * LoginActivity's result feeds back through onActivityResult.
 */
package br.com.tordenex.canaldeentregas;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;

import java.util.ArrayList;

import br.com.tordenex.canaldeentregas.location.LocationCallback;
import br.com.tordenex.canaldeentregas.location.LocationTracker;
import br.com.tordenex.canaldeentregas.dialog.AddressSelectionListener;
import br.com.tordenex.canaldeentregas.dialog.GoogleMapsAddressDialogFragment;
import br.com.tordenex.canaldeentregas.menu.CartBadgeUtil;
import br.com.tordenex.canaldeentregas.bll.AddressFilter;
import br.com.tordenex.canaldeentregas.bll.CartManager;
import br.com.tordenex.canaldeentregas.bll.UserSession;
import br.com.tordenex.canaldeentregas.sync.GeocodeListener;
import br.com.tordenex.canaldeentregas.sync.GeocodeTask;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.EnderecoEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.GoogleMapsLocationAddressComponentsEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.GoogleMapsLocationAddressEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.GoogleMapsOut;
import br.com.tordenex.canaldeentregaslibrary.task.AsyncTaskBase;
import br.com.tordenex.canaldeentregaslibrary.util.CommunicationUtil;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

/**
 * LocationCallback lets LocationTracker deliver the position here, and AddressSelectionListener
 * receives the address the user picks in GoogleMapsAddressDialogFragment.
 */
public class LandingActivity extends AppCompatActivity implements LocationCallback, AddressSelectionListener {

    @InjectView(R.id.btnFastOrder)
    Button btnFastOrder;
    @InjectView(R.id.btnOthersOptions)
    Button btnOthersOptions;
    @InjectView(R.id.btnLogin)
    Button btnLogin;
    @InjectView(R.id.content_loading_progressbar)
    ContentLoadingProgressBar content_loading_progressbar;

    /**
     * Replaced on every fast order click; the wait dialog's cancel listener reads this field, not
     * the tracker passed into startLocationDetermination.
     */
    LocationTracker fastOrderHelper;
    /**
     * Created in startLocationDetermination and dismissed in onLocationUpdate, so the location
     * callback expects it to be set.
     */
    ProgressDialog progressDialog;

    /**
     * One listener shared by every GeocodeTask this activity starts.
     */
    private GeocodeListener geocodeListener = new GeocodeListener() {
        public void handleGeocodeResult(AsyncTaskBase task, boolean success, GoogleMapsOut map) {
            if (success) {
                AddressFilter addressFilter = new AddressFilter();
                // Only street-type results are kept, so the count below is taken after filtering.
                ArrayList<GoogleMapsLocationAddressEntity> addressList = addressFilter.filterStreetAddresses(map.getResults());

                // A null or empty list shows the not-found dialog, three street addresses open the
                // selection dialog, and exactly one goes straight on.
                if (addressList == null || addressList.size() == 0)
                    showLocationNotFoundDialog();
                else if (addressList.size() > 1) {
                    // Mostrar uma lista com os endereços do Google Maps.
                    GoogleMapsAddressDialogFragment fragment = GoogleMapsAddressDialogFragment.newInstance(addressList);
                    fragment.show(getSupportFragmentManager(), GoogleMapsAddressDialogFragment.class.getSimpleName());
                } else {
                    goToGoogleAddress(addressList.get(0));
                }
            } else {
                // On a failed geocode the task's own error message is shown instead of the
                // not-found dialog.
                CartBadgeUtil.showAlertMessage(LandingActivity.this, task.getProcessingErrorMessage());
            }
        }

        @Override
        public void onTaskFinished(AsyncTaskBase task, boolean isSuccess, Object result) {
            // The generic task callback is narrowed to GoogleMapsOut before handling.
            handleGeocodeResult(task, isSuccess, (GoogleMapsOut) result);
        }
    };


    /**
     * The wait dialog is shown only when startUpdates returns true. Otherwise no dialog is shown
     * and progressDialog keeps its previous value.
     */
    private void startLocationDetermination(LocationTracker locationTracker) {
        if (locationTracker.startUpdates(this)) {

            // Shown as indeterminate and not cancelable, then made cancelable by the two lines
            // below, including by a touch outside.
            progressDialog = android.app.ProgressDialog.show(this, null, getString(R.string.wait_while_location_is_determined_message), true, false);
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(true);

            // Cancelling the wait stops the current tracker, but only when it still reports that
            // it is tracking.
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (fastOrderHelper != null && fastOrderHelper.isTracking())
                        fastOrderHelper.stopUpdates();
                }
            });
        }
    }

    private void goToAddress(EnderecoEntity address) {
        // A non-empty CEP opens MainActivity for that postal code; a null address or an empty CEP
        // sends the user to UserAddressesActivity instead.
        if (address != null && !address.getCep().isEmpty()) {
            Intent intent = new Intent(this, MainActivity.class);
            // The delivery method id 1 is stored in the CartManager singleton and also passed as
            // an extra, so both must be changed together; goToGoogleAddress does the same.
            CartManager.getInstance().setDeliveryMethodId((short) 1);
            intent.putExtra("foodshoplist:deliverytype", (short) 1);
            intent.putExtra("cep", address.getCep());
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, UserAddressesActivity.class);
            startActivity(intent);
        }
    }

    private void goToGoogleAddress(GoogleMapsLocationAddressEntity address) {
        AddressFilter addressFilter = new AddressFilter();
        // The long name of the postal code component becomes the "cep" extra read by MainActivity.
        GoogleMapsLocationAddressComponentsEntity postalCodeAC = addressFilter.findPostalCodeComponent(address.getAddress_components());

        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("cep", postalCodeAC.getLong_name());
        intent.putExtra("foodshoplist:deliverytype", (short) 1);
        CartManager.getInstance().setDeliveryMethodId((short) 1);
        startActivity(intent);
    }

    /**
     * The text chosen here is what loginClick compares against to decide between logging in and
     * loading the address.
     */
    private void updateLoginButtonText() {
        if (UserSession.getInstance().isLoggedIn())
            btnLogin.setText(getString(R.string.use_my_address_button_text));
        else
            btnLogin.setText(getString(R.string.login_button_text));
    }

    private void loadUserAddress() {
        // Disabled while the address loads so further taps cannot start a second load; the task
        // listener enables it again.
        btnLogin.setEnabled(false);
        LoadAddressTask task = new LoadAddressTask(this, true, content_loading_progressbar);
        task.setTaskListener(new LoadAddressListener() {
            public void handleAddressLoaded(AsyncTaskBase task, boolean isSuccess, EnderecoEntity address) {
                // isSuccess is not checked, so a null result takes goToAddress into its
                // UserAddressesActivity branch.
                goToAddress(address);
                btnLogin.setEnabled(true);
            }

            @Override
            public void onTaskFinished(AsyncTaskBase task, boolean isSuccess, Object result) {
                handleAddressLoaded(task, isSuccess, (EnderecoEntity) result);
            }
        });
        // The task takes no input; an empty Void array satisfies execute.
        task.execute(new Void[0]);
    }

    private void showGpsDisabledDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.gps_network_not_enabled));
        // "Yes" opens the system location settings screen; the null listener on "No" just closes
        // the dialog.
        builder.setPositiveButton(getResources().getString(
                R.string.button_text_yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(
                        Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        });
        builder.setNegativeButton(getString(R.string.button_text_no), null);
        builder.show();
    }

    /**
     * "Continue" falls back to OnlineOrderActivity with the "agrtab" extra set to 1.
     */
    final void showLocationNotFoundDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.user_location_adresses_could_not_be_retrieved);
        builder.setPositiveButton(R.string.button_text_continue, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(LandingActivity.this, OnlineOrderActivity.class);
                intent.putExtra("agrtab", (short) 1);
                startActivity(intent);
            }
        });
        builder.create().show();
    }

    //region AddressSelectionListener
    @Override
    public void onAddressSelected(DialogInterface dialog, GoogleMapsLocationAddressEntity address) {
        // A choice from the list follows the same path as a single geocoded address.
        goToGoogleAddress(address);
    }
    //endregion

    //region LocationCallback
    @Override
    public void onLocationUpdate(Location location) {
        // The wait dialog is closed first so it does not stay up over the geocode step or the
        // not-found dialog.
        progressDialog.dismiss();

        if (location != null) {

            // Geocoding runs in the background; its result arrives in geocodeListener.
            GeocodeTask geocodeTask = new GeocodeTask(this, true, R.string.searching_google_maps_for_addresses);
            geocodeTask.setTaskListener(geocodeListener);
            geocodeTask.execute(new Location[]{location});

        } else {
            // A null location is handled the same way as a geocode with no street address.
            showLocationNotFoundDialog();
        }
    }
    //endregion

    @OnClick(R.id.btnFastOrder)
    public void fastOrderClick() {
        // Nothing else happens unless the network check returns true.
        if (CommunicationUtil.validateNetworkConnection(this)) {
            // A fresh tracker per click; its provider check decides between locating and offering
            // the GPS settings dialog.
            fastOrderHelper = new LocationTracker(this);
            if (fastOrderHelper.isAnyProviderEnabled())
                startLocationDetermination(fastOrderHelper);
            else
                showGpsDisabledDialog();
        }
    }

    @OnClick(R.id.btnOthersOptions)
    public void othersOptionsClick() {
        // Unlike the not-found fallback, no "agrtab" extra is added here.
        Intent intent = new Intent(this, OnlineOrderActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.btnLogin)
    public void loginClick() {
        // Any text other than the login label, such as the use-my-address label set by
        // updateLoginButtonText, leads to loadUserAddress.
        if (btnLogin.getText().equals(getString(R.string.login_button_text))) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivityForResult(intent, LoginActivity.loginRequestCode);
        } else {
            loadUserAddress();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // After a successful login the label is refreshed first; if the session now reports logged
        // in, the repeated loginClick takes the loadUserAddress branch.
        if ((requestCode == LoginActivity.loginRequestCode) && (resultCode == Activity.RESULT_OK)) {
            updateLoginButtonText();
            loginClick();
        }
    }

    // region Activity Overrides
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing);
        // Must follow setContentView, since the view injector looks the buttons up in the inflated
        // layout; the fields are null until then.
        ButterKnife.inject(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume so the label follows login state changes made by other
        // screens.
        updateLoginButtonText();
    }
    //endregion
}
