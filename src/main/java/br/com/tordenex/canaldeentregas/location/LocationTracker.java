/*
 * Finds the device position through Android's LocationManager and hands one best fix to a
 * callback. The constructor seeds the best fix from the last known network and GPS fixes.
 * startUpdates then registers one shared listener on each enabled provider. The first incoming fix
 * that beats the current best, a disabled provider or any status change calls stopUpdates. That
 * removes the listener, passes the best fix, possibly null, to the callback and clears the
 * tracking flag.
 */
package br.com.tordenex.canaldeentregas.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;

public class LocationTracker
{
	private Context context;
	private LocationManager locationManager;
	/**
	 * Best fix so far; replaced only when isBetterLocation accepts the new one.
	 */
	private Location lastLocation;
	private LocationCallback callback;
	private boolean tracking;

	public LocationTracker(Context context)
	{
		this.context = context;
		locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);

		// The network fix is applied first, so the GPS fix replaces it only if it wins the
		// comparison.
		updateLocation(locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER));
		updateLocation(locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
	}

	private LocationListener locationListener = new LocationListener()
	{
		public void onLocationChanged(final Location location)
		{
			// Tracking ends with the first fix that improves on the best one.
			if (updateLocation(location))
			{
				stopUpdates();
			}
		}

		public void onProviderDisabled(String provider)
		{
			// Disabling either provider removes the listener from both.
			stopUpdates();
		}

		public void onProviderEnabled(String provider)
		{
		}

		public void onStatusChanged(String provider, int status,
									Bundle extras)
		{
			stopUpdates();
		}
	};

	/**
	 * Returns true only when the fix replaced lastLocation; a null fix is never stored.
	 */
	private boolean updateLocation(Location newLocation)
	{
		boolean betterLocation = false;

		if (isBetterLocation(newLocation, lastLocation))
		{
			lastLocation = newLocation;
			betterLocation = true;
		}

		return betterLocation;
	}

	// Compares a new fix against the current best one by age, accuracy and provider
	private boolean isBetterLocation(final Location location,
									 final Location currentBestLocation)
	{
		boolean isBetter = true;

		// A null fix never wins, and any non-null fix wins when there is no current best.
		if (currentBestLocation == null && location == null)
		{
			isBetter = false;
		}
		else
		{
			if (location == null)
			{
				isBetter = false;
			}
			else if (currentBestLocation != null)
			{
				long timeDifference = (location.getTime() - currentBestLocation
						.getTime());

				// A fix more than a minute newer always wins, and one more than a minute older
				// always loses.
				boolean isMuchNewer = timeDifference > DateUtils.MINUTE_IN_MILLIS;
				boolean isMuchOlder = timeDifference < -DateUtils.MINUTE_IN_MILLIS;

				boolean isNewer = timeDifference > 0;

				if (!isMuchNewer)
				{
					if (isMuchOlder)
					{
						isBetter = false;
					}
					else
					{
						// The cast truncates, so a fix 0.7 m worse gives 0 and counts as equally
						// accurate.
						int accuracyDifference = (int) (location.getAccuracy() - currentBestLocation
								.getAccuracy());

						boolean isMoreAccurate = accuracyDifference < 0;
						boolean isLessAccurate = accuracyDifference > 0;
						boolean isSignificantlyLessAccurate = accuracyDifference > 200;

						boolean isFromSameProvider = isSameProvider(
								location.getProvider(),
								currentBestLocation.getProvider());

						// The fix wins if it is more accurate, or newer and not less accurate, or
						// newer, at most 200 m worse and from the same provider. Example: a fix 10
						// s newer and 50 m worse fails the first two tests and wins only under the
						// third, if both share a provider.
						if (!isMoreAccurate && !(isNewer && !isLessAccurate) && !(isNewer && !isSignificantlyLessAccurate && isFromSameProvider))
						{
							isBetter = false;
						}
					}
				}
			}
		}

		return isBetter;
	}

	private boolean isSameProvider(String provider1, String provider2)
	{
		return provider1 == null ? provider2 == null : provider1.equals(provider2);
	}

	/**
	 * The callback fires on every call once one is set, even when not tracking.
	 */
	public void stopUpdates()
	{
		locationManager.removeUpdates(locationListener);

		if (callback != null)
		{
			callback.onLocationUpdate(lastLocation);
		}

		tracking = false;
	}

	/**
	 * Returns false, and registers nothing, when both providers are disabled. Updates are
	 * requested every 100 ms with no minimum distance, from each enabled provider only, since a
	 * disabled one would end tracking at once.
	 */
	public boolean startUpdates(LocationCallback callback)
	{
		boolean updatesStarted = false;

		if (isAnyProviderEnabled())
		{
			tracking = true;
			this.callback = callback;

			if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
				locationManager.requestLocationUpdates(
						LocationManager.NETWORK_PROVIDER, 100L, 0.0F, locationListener);
			if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
				locationManager.requestLocationUpdates(
						LocationManager.GPS_PROVIDER, 100L, 0.0F, locationListener);

			updatesStarted = true;
		}

		return updatesStarted;
	}

	public boolean isAnyProviderEnabled()
	{
		// Each provider is queried in its own try block, so a failure on one still lets the other
		// count; a failed query counts as disabled.
		boolean gpsEnabled = false, networkEnabled = false;

		try
		{
			gpsEnabled = locationManager
					.isProviderEnabled(LocationManager.GPS_PROVIDER);
		}
		catch (Exception ex)
		{
			Log.e(LocationTracker.class.getSimpleName(),
					"Não foi possível determinar "
							+ "se o serviço de localização está habilitado", ex);
		}

		try
		{
			networkEnabled = locationManager
					.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		}
		catch (Exception ex)
		{
			Log.e(LocationTracker.class.getSimpleName(),
					"Não foi possível determinar "
							+ "se o serviço de localização está habilitado", ex);
		}

		return gpsEnabled || networkEnabled;
	}

	public boolean isTracking()
	{
		return tracking;
	}

}
