/*
 * Decides whether the service can be reached before a call is made. The silent check reads the
 * active network from ConnectivityManager; the validating variant reuses it and, when offline,
 * shows the no_internet_connection text through CEUtil.showAlertMessage.
 */
package br.com.tordenex.canaldeentregaslibrary.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import br.com.tordenex.canaldeentregaslibrary.R;

/**
 * Network checks made before calling the service.
 */
public class CommunicationUtil {

    /**
     * True when the active network is connected. Shows nothing, so it may run off the main
     * thread.
     */
    public static boolean checkNetworkConnection(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated like having no network at all.
        NetworkInfo activeNetwork = manager != null ? manager.getActiveNetworkInfo() : null;
        // A network that exists but is still connecting counts as offline.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Same check, but when offline it tells the user in an alert over the Activity. Call it on
     * the main thread.
     */
    public static boolean validateNetworkConnection(Activity activity) {
        // Runs the silent check first; the alert shows only on false, and the caller still gets
        // the result so it can stop its call.
        boolean connected = checkNetworkConnection(activity);
        if (!connected)
            CEUtil.showAlertMessage(activity, activity.getString(R.string.no_internet_connection));
        return connected;
    }
}
