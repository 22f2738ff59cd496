/*
 * Registers the device for push once, then hands the new id to the server. register does nothing
 * when an id is already stored or the Play Services check fails. Otherwise it runs the library
 * registration task, and a true result triggers syncPendingGcmId. That method sends the stored id
 * through SendGcmIdTask only when the pending-sync flag is set, the id is non-empty and a user is
 * logged in.
 */
package br.com.tordenex.canaldeentregas.gcm;

import android.content.Context;

import br.com.tordenex.canaldeentregas.bll.UserSession;
import br.com.tordenex.canaldeentregas.sync.SendGcmIdTask;
import br.com.tordenex.canaldeentregaslibrary.gcm.GoogleCloudMessagingUtil;
import br.com.tordenex.canaldeentregaslibrary.task.AsyncTaskBase;
import br.com.tordenex.canaldeentregaslibrary.task.GoogleCloudMessagingRegistrationTask;
import br.com.tordenex.canaldeentregaslibrary.util.SharedPreferenceUtil;

public class GcmRegistrationUtil extends GoogleCloudMessagingUtil {

	public static void register(final Context context) {
		if (getRegistrationId(context).isEmpty()) {
			if (checkPlayServices(context)) {
				GoogleCloudMessagingRegistrationTask task = new GoogleCloudMessagingRegistrationTask(
						context);
				task.setTaskListener(new AsyncTaskBase.TaskListener<Boolean>() {
					@Override
					public void onTaskFinished(AsyncTaskBase sender,
							boolean success, Boolean result) {
						// The sync is attempted only when the task reports a true result.
						if (result) {
							syncPendingGcmId(context);
						}
					}
				});
				task.execute();
			}
		}
	}

	/**
	 * All three conditions must hold. When one fails, this method leaves the pending flag
	 * unchanged, so a later call can still send the id.
	 */
	public static void syncPendingGcmId(Context context) {
		SharedPreferenceUtil sharedPrefUtil = new SharedPreferenceUtil(context);
		Boolean pendingSync = sharedPrefUtil.getPropertyGCMPendingSync();
		if (pendingSync) {
			String gcmId = sharedPrefUtil.getPropertyGCMRegistrationId();
			if (!gcmId.isEmpty()) {
				if (UserSession.getInstance().isLoggedIn()) {
					new SendGcmIdTask(context).execute(new Void[0]);
				}
			}
		}
	}
}
