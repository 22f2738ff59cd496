/*
 * Wraps one reverse-geocoding call, turning a device Location into query parameters and handing
 * them, with the result type, to the base binding's getObject.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice;

import android.content.Context;
import android.location.Location;

import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.GoogleMapsOut;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Reverse geocoding: GET <baseUrl>/json?latlng=<lat>,<lng>&sensor=true. GoogleMapsOut is not a
 * ServiceBaseOut, so this goes through getObject; success is judged by its status ("OK").
 */
public class GoogleMapsApiBinding extends RestServiceBindingBase {

	public GoogleMapsApiBinding(Context context, String baseUrl) {
		super(context, baseUrl);
	}

	public GoogleMapsOut getStreetAddresses(Location location) throws Exception {
		Map<String, String> parameters = new HashMap<String, String>();
		// Locale.US keeps the decimal point, whatever the device language.
		parameters.put("latlng", String.format(Locale.US, "%f,%f", location.getLatitude(), location.getLongitude()));
		parameters.put("sensor", "true");
		return getObject("json", parameters, GoogleMapsOut.class);
	}
}
