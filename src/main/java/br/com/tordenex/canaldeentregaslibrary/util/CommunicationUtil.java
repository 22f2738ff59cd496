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
        NetworkInfo activeNetwork = manager != null ? manager.getActiveNetworkInfo() : null;
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Same check, but when offline it tells the user: an alert over an Activity, a toast
     * otherwise. Call it on the main thread.
     */
    public static boolean validateNetworkConnection(Context context) {
        boolean connected = checkNetworkConnection(context);
        if (!connected) {
            if (context instanceof Activity)
                CEUtil.showAlertMessage(context, context.getString(R.string.no_internet_connection));
            else
                CEUtil.showToastMessage(context, R.string.no_internet_connection);
        }
        return connected;
    }
}
