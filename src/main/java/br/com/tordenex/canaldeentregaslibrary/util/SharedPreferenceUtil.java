/*
 * Wraps one private SharedPreferences file for values kept between runs: the GCM registration id
 * and pending sync flag, the app version it was stored under, the cart hash, and the user's token
 * and id. Strings go through putString, so a null removes the key and the getter then returns its
 * default. The defaults differ per key: "" for the registration id, null for the other strings,
 * MIN_VALUE for the version and false for the flag.
 */
package br.com.tordenex.canaldeentregaslibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept between runs, all in the private preference file "canaldeentregas". Each property
 * has a getPropertyX and a setPropertyX; setting a String to null removes it.
 */
public class SharedPreferenceUtil {

    private static final String PREFERENCES_NAME = "canaldeentregas";

    private static final String PROPERTY_GCM_REGISTRATION_ID = "gcm_registration_id";
    private static final String PROPERTY_APP_VERSION = "app_version";
    private static final String PROPERTY_GCM_PENDING_SYNC = "gcm_pending_sync";
    private static final String PROPERTY_CART_HASH = "cart_hash";
    private static final String PROPERTY_USER_TOKEN = "user_token";
    private static final String PROPERTY_USER_ID = "user_id";

    /**
     * Android returns the same SharedPreferences object for the same file name in a process, so
     * separate instances of this class read and write the same values.
     */
    private final SharedPreferences mPreferences;

    public SharedPreferenceUtil(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        mPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Each write opens its own editor and applies it; apply updates memory at once and the disk
     * later, so a get right after sees the new value.
     */
    private void putString(String key, String value) {
        if (value == null)
            mPreferences.edit().remove(key).apply();
        else
            mPreferences.edit().putString(key, value).apply();
    }

    /**
     * "" when no id is stored; callers test isEmpty(), never null.
     */
    public String getPropertyGCMRegistrationId() {
        return mPreferences.getString(PROPERTY_GCM_REGISTRATION_ID, "");
    }

    public void setPropertyGCMRegistrationId(String registrationId) {
        putString(PROPERTY_GCM_REGISTRATION_ID, registrationId);
    }

    /**
     * Integer.MIN_VALUE when unset, so it never matches a real versionCode.
     */
    public int getPropertyAppVersion() {
        return mPreferences.getInt(PROPERTY_APP_VERSION, Integer.MIN_VALUE);
    }

    public void setPropertyAppVersion(int appVersion) {
        mPreferences.edit().putInt(PROPERTY_APP_VERSION, appVersion).apply();
    }

    public boolean getPropertyGCMPendingSync() {
        // False when the flag was never written.
        return mPreferences.getBoolean(PROPERTY_GCM_PENDING_SYNC, false);
    }

    public void setPropertyGCMPendingSync(boolean pendingSync) {
        mPreferences.edit().putBoolean(PROPERTY_GCM_PENDING_SYNC, pendingSync).apply();
    }

    public String getPropertyCartHash() {
        // Null when no cart is stored; the cart test stores a hash here and expects a different
        // one after the cart is replaced.
        return mPreferences.getString(PROPERTY_CART_HASH, null);
    }

    public void setPropertyCartHash(String cartHash) {
        putString(PROPERTY_CART_HASH, cartHash);
    }

    public String getPropertyUserToken() {
        // Null when nothing is stored or after it was set to null.
        return mPreferences.getString(PROPERTY_USER_TOKEN, null);
    }

    public void setPropertyUserToken(String userToken) {
        putString(PROPERTY_USER_TOKEN, userToken);
    }

    public String getPropertyUserId() {
        // Kept as a String; null when nothing is stored or after it was set to null.
        return mPreferences.getString(PROPERTY_USER_ID, null);
    }

    public void setPropertyUserId(String userId) {
        putString(PROPERTY_USER_ID, userId);
    }
}
