/*
 * Static helpers for Google Cloud Messaging registration that share their state through
 * SharedPreferenceUtil. registerWithGCMServers obtains a new id, and storeRegistrationId saves it
 * together with the current app version and a pending-sync flag. getRegistrationId later returns
 * the saved id only while that stored version still matches the running app. checkPlayServices is
 * a separate availability check that can show a resolution dialog.
 */
package br.com.tordenex.canaldeentregaslibrary.gcm;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import br.com.tordenex.canaldeentregaslibrary.util.EnvironmentUtil;
import br.com.tordenex.canaldeentregaslibrary.util.SharedPreferenceUtil;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;

public class GoogleCloudMessagingUtil {

    private final static String TAG = GoogleCloudMessagingUtil.class.getSimpleName();
    /**
     * Request code passed to getErrorDialog; the result of the resolution flow comes back to the
     * Activity under this code.
     */
    private final static int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    public static boolean checkPlayServices(Context context) {
        int resultCode = GooglePlayServicesUtil
                .isGooglePlayServicesAvailable(context);
        // Any result other than SUCCESS returns false. When the error is user-recoverable, the
        // context is cast to Activity to show the dialog, so a non-Activity context on that path
        // throws ClassCastException.
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                GooglePlayServicesUtil.getErrorDialog(resultCode,
                        (Activity) context,
                        PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                Log.i(TAG, "This device is not supported.");
            }
            return false;
        }
        return true;
    }

    public static String getRegistrationId(Context context) {
        SharedPreferenceUtil sharedPreferenceUtil = new SharedPreferenceUtil(context);
        String registrationId = sharedPreferenceUtil.getPropertyGCMRegistrationId();
        if (registrationId.isEmpty()) {
            Log.i(TAG, "Registration not found.");
            return "";
        }

        // A saved id is discarded when the app version stored with it differs from the current
        // one: stored 3 with current 4 returns an empty string, so the caller registers again.
        int registeredVersion = sharedPreferenceUtil.getPropertyAppVersion();
        int currentVersion = EnvironmentUtil.getAppVersion(context);
        if (registeredVersion != currentVersion) {
            Log.i(TAG, "App version changed.");
            return "";
        }
        return registrationId;
    }

    public static String registerWithGCMServers(Context context) throws IOException
    {
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(context);
        return gcm.register("YOUR_GCM_SENDER_ID");
    }

    public static void storeRegistrationId(Context context, String regId) {
        SharedPreferenceUtil sharedPreferenceUtil = new SharedPreferenceUtil(context);
        sharedPreferenceUtil.setPropertyGCMRegistrationId(regId);
        // Storing the current version alongside the id is what lets getRegistrationId's version
        // check pass until the app version changes.
        int appVersion = EnvironmentUtil.getAppVersion(context);
        sharedPreferenceUtil.setPropertyAppVersion(appVersion);
        sharedPreferenceUtil.setPropertyGCMPendingSync(true);
    }
}
