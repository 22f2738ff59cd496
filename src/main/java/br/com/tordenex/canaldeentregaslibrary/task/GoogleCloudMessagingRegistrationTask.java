/*
 * Registers the device with GCM in the background and saves the id through
 * GoogleCloudMessagingUtil, reporting a Boolean result; it shows no progress feedback.
 */
package br.com.tordenex.canaldeentregaslibrary.task;

import android.content.Context;

import br.com.tordenex.canaldeentregaslibrary.gcm.GoogleCloudMessagingUtil;

import com.google.common.base.Preconditions;

public class GoogleCloudMessagingRegistrationTask extends AsyncTaskBase<Void, Void, Boolean> {

    private String mRegistrationId = null;

    public GoogleCloudMessagingRegistrationTask(Context context)
    {
        super(context);
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            validatePreConditions();
            mRegistrationId = GoogleCloudMessagingUtil.registerWithGCMServers(mContext);
            // An empty id throws IllegalStateException, which the catch turns into false; that
            // exception has no message, so processingErrorMessage becomes null.
            Preconditions.checkState(!mRegistrationId.isEmpty());
            GoogleCloudMessagingUtil.storeRegistrationId(mContext, mRegistrationId);
        } catch (Exception ex) {
            ex.printStackTrace();
            processingErrorMessage = ex.getMessage();
            return false;
        }
        return true;
    }

    @Override
    protected void onPostExecute(Boolean succeeded, Boolean result) {
        // The base always passes true, so the Boolean returned by doInBackground replaces it as
        // the success flag.
        super.onPostExecute(result, result);
    }
}
