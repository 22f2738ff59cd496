/*
 * Receives the best fix when tracking stops, which may be null.
 */
package br.com.tordenex.canaldeentregas.location;

import android.location.Location;

public interface LocationCallback
{
	void onLocationUpdate(Location location);
}
