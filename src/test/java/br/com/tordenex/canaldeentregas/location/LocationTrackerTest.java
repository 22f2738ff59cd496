/*
 * Checks how LocationTracker picks the fix it reports, using Robolectric's shadow LocationManager.
 * Fixes go in through simulateLocation, the main looper is idled so queued callbacks run, and the
 * test reads what reached the consumer given to startUpdates. The first test seeds a last known
 * network fix and shows that only a fix judged better than it is reported, after which tracking
 * ends and no update listener is left registered. The second shows that with GPS disabled,
 * tracking still starts and the network fix is reported.
 */
package br.com.tordenex.canaldeentregas.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LocationTrackerTest {

    /**
     * Static and never reset, so it keeps counting across both tests: the first fix made gets 1 s
     * of elapsed realtime, the next 2 s, and so on.
     */
    private static long elapsedSeconds;

    /** Each fix a second after the last one on the device clock, so none is dropped as too soon. */
    private static Location fix(String provider, long time, float accuracy) {
        Location location = new Location(provider);
        location.setElapsedRealtimeNanos(++elapsedSeconds * 1_000_000_000L);
        // Every fix has the same coordinates, so only provider, time and accuracy tell them apart.
        location.setLatitude(-23.5646);
        location.setLongitude(-46.6527);
        location.setTime(time);
        location.setAccuracy(accuracy);
        return location;
    }

    @Test
    public void onlyAFixBetterThanTheBestKnownOneEndsTracking() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowLocationManager locations = shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        long now = System.currentTimeMillis();
        // The best known fix the tracker compares against: network, current wall-clock time, 50 m
        // accuracy.
        locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix(LocationManager.NETWORK_PROVIDER, now, 50));

        List<Location> reported = new ArrayList<>();
        LocationTracker tracker = new LocationTracker(context);
        assertTrue(tracker.startUpdates(reported::add));

        // More than a minute older, then newer but over 200 m less accurate from another provider.
        locations.simulateLocation(fix(LocationManager.GPS_PROVIDER, now - 120000, 5));
        locations.simulateLocation(fix(LocationManager.GPS_PROVIDER, now + 1000, 300));
        // Idling delivers both queued updates; neither may reach the consumer, and tracking must
        // go on.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(reported.isEmpty());
        assertTrue(tracker.isTracking());

        // GPS, 2 s newer than the 50 m network fix and more accurate at 10 m, so it is the first
        // fix to count as better.
        Location better = fix(LocationManager.GPS_PROVIDER, now + 2000, 10);
        locations.simulateLocation(better);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(better), reported);
        assertFalse(tracker.isTracking());
        // Reporting the better fix must also unregister the tracker from the location manager.
        assertTrue(locations.getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void withGpsOffTheNetworkFixIsStillAwaited() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowLocationManager locations = shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);

        List<Location> reported = new ArrayList<>();
        LocationTracker tracker = new LocationTracker(context);
        assertTrue(tracker.startUpdates(reported::add));
        // Runs whatever startUpdates queued before checking, so tracking must survive the missing
        // GPS provider.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tracker.isTracking());

        Location network = fix(LocationManager.NETWORK_PROVIDER, System.currentTimeMillis(), 30);
        locations.simulateLocation(network);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(network), reported);
    }
}
