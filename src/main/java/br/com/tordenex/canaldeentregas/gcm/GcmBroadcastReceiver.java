/*
 * Forwards each received intent to GcmIntentService in this app's package, starts it as a wakeful
 * service, and then marks the broadcast as handled with RESULT_OK.
 */
package br.com.tordenex.canaldeentregas.gcm;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

/**
 * Receives the GCM messages and hands each one to GcmIntentService, keeping the device awake until
 * the service calls GcmBroadcastReceiver.completeWakefulIntent(intent).
 */
public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		ComponentName service = new ComponentName(context.getPackageName(), GcmIntentService.class.getName());
		// setComponent changes the received intent itself and returns it, so the service gets the
		// original extras.
		startWakefulService(context, intent.setComponent(service));
		setResultCode(Activity.RESULT_OK);
	}
}
