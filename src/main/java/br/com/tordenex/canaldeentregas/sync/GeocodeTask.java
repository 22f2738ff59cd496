/*
 * Background task that turns a device Location into street addresses through the Google Maps
 * geocoding endpoint, reporting success only when the response status is ok. doInBackground calls
 * geocodeAddress with the arguments cast to Location[]. onPostExecute casts the result to
 * GoogleMapsOut and passes it to deliverGeocodeResult, which recomputes the success flag before
 * handing off to the base class. Unlike the service tasks, it extends AsyncTaskBase and checks
 * connectivity itself.
 */
package br.com.tordenex.canaldeentregas.sync;

import android.content.Context;
import android.location.Location;

import br.com.tordenex.canaldeentregas.R;
import br.com.tordenex.canaldeentregaslibrary.busservice.GoogleMapsApiBinding;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.GoogleMapsOut;
import br.com.tordenex.canaldeentregaslibrary.task.AsyncTaskBase;
import br.com.tordenex.canaldeentregaslibrary.util.CommunicationUtil;
import br.com.tordenex.canaldeentregaslibrary.util.ConfigUtil;

import com.google.common.base.Preconditions;

public class GeocodeTask extends AsyncTaskBase {

    public GeocodeTask(final Context context, final boolean executeLongOperation, final int progressMsgResId) {
        super(context, executeLongOperation, progressMsgResId);
    }

    protected GoogleMapsOut geocodeAddress(final Location... params) {
        GoogleMapsOut result = null;

        try {
            // verifica se o aparelho está conectado a internet
            Preconditions.checkArgument(CommunicationUtil.checkNetworkConnection(mContext),
                    mContext.getString(R.string.no_internet_connection));

            // verificando se os parametros foram informados
            Preconditions.checkNotNull(params);
            Preconditions.checkArgument(params.length == 1);

            // cliente de acesso ao serviço da geocodificacao
            final GoogleMapsApiBinding googleMapsBinding = new GoogleMapsApiBinding(mContext,
                    ConfigUtil.GOOGLE_MAPS_GEOCODE_URL);

            // obtendo as ruas conforme localização
            result = googleMapsBinding.getStreetAddresses(params[0]);

        } catch (final Exception exception) {
            // imprimindo erro na tela
            exception.printStackTrace();

            // atribuindo mensagem de erro ocorrido
            this.processingErrorMessage = exception.getMessage();
        }

        return result;
    }

    protected void deliverGeocodeResult(Boolean geocodeResult, GoogleMapsOut result) {
        // The incoming geocodeResult is not used; success is true only for a non-null response
        // whose status equals ok in any letter case, so a request that failed with a null result
        // reports false.
        super.onPostExecute(result != null && result.getStatus().equalsIgnoreCase("ok"), result);
    }

    @Override
    protected Object doInBackground(final Object[] params) {
        return geocodeAddress((Location[]) params);
    }

    @Override
    protected void onPostExecute(final Boolean success, final Object result) {
        deliverGeocodeResult(success, (GoogleMapsOut) result);
    }
}
