/*
 * Handles incoming push intents on a worker thread and turns them into notifications and in-app
 * updates. onHandleIntent reads the extras and message type, logs send-error and deleted notices,
 * and passes ordinary messages to dispatchMessage. That method accepts one sender only and routes
 * by the "collapse_key" extra to a free-text message notification or to an order or payment status
 * notification. The status paths run only while UserSession reports a login, post a notification
 * whose id is the order number, and relay the extras over a local broadcast so open screens can
 * refresh. Each intent ends by releasing the wakeful hold through GcmBroadcastReceiver.
 */
package br.com.tordenex.canaldeentregas.gcm;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;

import br.com.tordenex.canaldeentregas.LandingActivity;
import br.com.tordenex.canaldeentregas.OrderDetailsActivity;
import br.com.tordenex.canaldeentregas.R;
import br.com.tordenex.canaldeentregas.bll.UserSession;

import com.google.android.gms.gcm.GoogleCloudMessaging;

public class GcmIntentService extends IntentService {
	/**
	 * Used both as the worker thread name passed to super and as the log tag.
	 */
	private static final String TAG = GcmIntentService.class.getSimpleName();

	/**
	 * Each notification method fetches this again from getSystemService before using it, so
	 * nothing is carried between intents.
	 */
	private NotificationManager notificationManager;

	public GcmIntentService() {
		super(TAG);
	}

	/**
	 * line1 becomes the status line of the expanded view and line2 the collapsed text and summary.
	 * orderId fills the order id line and is also the notification id, so a later update for the
	 * same order replaces the earlier entry: two status updates for order 42 show as one
	 * notification.
	 */
	private void showNotification(Intent intent, String title, String line1,
			String line2, int orderId) {
		try {
			notificationManager = (NotificationManager) this
					.getSystemService(Context.NOTIFICATION_SERVICE);

			// With request code 0 and FLAG_CANCEL_CURRENT, a matching PendingIntent made earlier
			// is cancelled and replaced, so this tap carries the extras of the newest intent.
			PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent,
					PendingIntent.FLAG_CANCEL_CURRENT);
			NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
					.setSmallIcon(R.drawable.ic_favicon).setAutoCancel(true);

			mBuilder.setContentTitle(title);
			mBuilder.setContentText(Html.fromHtml(line2));

			// The title is wrapped in bold italic HTML tags before parsing, so the expanded header
			// is styled while the collapsed title stays plain.
			Spanned detailTitle = Html.fromHtml("<b><i>" + title + "</i></b>");
			Spanned textLine1 = Html
					.fromHtml(getString(R.string.order_id_line_text, orderId));
			Spanned textLine2 = Html.fromHtml(line1);
			Spanned textSummary = Html.fromHtml(line2);

			// Expanded view: title, order id line, status line and summary
			NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
			inboxStyle.setBigContentTitle(detailTitle);
			inboxStyle.addLine(textLine1);
			inboxStyle.addLine(textLine2);
			inboxStyle.setSummaryText(textSummary);

			mBuilder.setStyle(inboxStyle).setDefaults(Notification.DEFAULT_ALL);
			mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
			mBuilder.setContentIntent(pIntent);

			// The id is 0 when the push carried an empty order id.
			notificationManager.notify(orderId, mBuilder.build());
		} catch (SecurityException ex) {
			// Only logged: the notification is skipped and the caller goes on.
			Log.e(TAG, "Erro ao criar notificação", ex);
		}
	}

	/**
	 * The sender must match before anything else is read. The type comparison ignores case, so
	 * "Update_Status" still reaches the order path, and unknown types are dropped without a
	 * notification.
	 */
	private void dispatchMessage(Bundle extras) {
		String fromSender = extras.getString("from");
		// Only messages from the app's own GCM sender are handled
		if (fromSender.equals("YOUR_GCM_SENDER_ID")) {

			String type = extras.getString("collapse_key");
			if (type.equalsIgnoreCase("mensagem")) {
				showMessageNotification(extras);
			} else if (type.equalsIgnoreCase("update_status")) {
				showOrderStatusNotification(extras);
			} else if (type.equalsIgnoreCase("update_pagamento")) {
				showPaymentStatusNotification(extras);
			}
		}
	}

	/**
	 * Always posted under id 1, so a new free-text message replaces the previous one instead of
	 * stacking. A tap opens LandingActivity.
	 */
	private void showMessageNotification(Bundle extras) {
		try {

			Intent intent = new Intent(this, LandingActivity.class);

			notificationManager = (NotificationManager) this
					.getSystemService(Context.NOTIFICATION_SERVICE);

			PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent,
					PendingIntent.FLAG_CANCEL_CURRENT);

			String titulo = extras.getString("titulo");
			String mensagem = extras.getString("corpo_mensagem");

			NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
					.setSmallIcon(R.drawable.ic_launcher)
					.setContentTitle(titulo)
					.setTicker(titulo)
					.setContentText(mensagem)
					.setStyle(
							new NotificationCompat.BigTextStyle()
									.bigText(mensagem))
					.setDefaults(Notification.DEFAULT_ALL)
					.setAutoCancel(true);

			mBuilder.setContentIntent(pIntent);

			notificationManager.notify(1, mBuilder.build());
		} catch (SecurityException ex) {
			Log.e(TAG, "Erro ao criar notificação", ex);
		}
	}

	private void showOrderStatusNotification(Bundle extras) {
		// When no user is logged in, nothing is shown or broadcast.
		if (UserSession.getInstance().isLoggedIn()) {
			Intent intent;
			// The "0" default applies only when the key is absent. A key present with an empty
			// value takes the landing-screen branch below.
			String argOrder = extras.getString("id_pedido", "0");
			String argStatus = extras.getString("ds_status_pedido");
			String argFoodshop = extras.getString("estabelecimento");

			// With an empty id the tap opens the landing screen. Otherwise the id is parsed into
			// the "argorder" extra for the details screen: "57" becomes 57, and 57 is also the
			// notification id.
			if (argOrder.isEmpty()) {
				intent = new Intent(this, LandingActivity.class);

			} else {
				intent = new Intent(this, OrderDetailsActivity.class);
				intent.putExtra("argorder",
						Integer.valueOf(argOrder));
			}
			// The title falls back to the app name when "estabelecimento" is missing or empty.
			showNotification(
					intent,
					(argFoodshop == null || argFoodshop.isEmpty()) ? getString(R.string.app_name)
							: argFoodshop,
					getString(R.string.status_line_text, argStatus), getString(
							R.string.order_status_updated_summary_text,
							argOrder), argOrder.isEmpty() ? 0 : Integer.valueOf(argOrder));

			broadcastStatusUpdate(extras);
		}
	}

	/**
	 * Follows the same steps as the order status path, but uses the payment status extra and the
	 * payment text resources.
	 */
	private void showPaymentStatusNotification(Bundle extras) {
		if (UserSession.getInstance().isLoggedIn()) {
			Intent intent;
			String argOrder = extras.getString("id_pedido", "0");
			String argStatus = extras.getString("ds_status_pagamento");
			String argFoodshop = extras.getString("estabelecimento");

			if (argOrder.isEmpty()) {
				intent = new Intent(this, LandingActivity.class);

			} else {
				intent = new Intent(this, OrderDetailsActivity.class);
				intent.putExtra("argorder",
						Integer.valueOf(argOrder));
			}
			showNotification(
					intent,
					(argFoodshop == null || argFoodshop.isEmpty()) ? getString(R.string.app_name)
							: argFoodshop,
					getString(R.string.payment_status_line_text, argStatus),
					getString(
							R.string.order_payment_status_updated_summary_text,
							argOrder), argOrder.isEmpty() ? 0 : Integer.valueOf(argOrder));

			broadcastStatusUpdate(extras);
			broadcastStatusUpdate(extras);
		}
	}

	/**
	 * The broadcast stays inside the app process. Receivers registered with LocalBroadcastManager
	 * for this action get a copy of every push extra.
	 */
	private void broadcastStatusUpdate(Bundle extras) {
		Intent bcIntent = new Intent("br.com.tordenex.canaldeentregas.action.UPDATESTATUS");
		bcIntent.putExtras(extras);
		LocalBroadcastManager.getInstance(this).sendBroadcast(bcIntent);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		Bundle extras = intent.getExtras();
		GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
		String messageType = gcm.getMessageType(intent);

		// A push with no extras is not handled, but it still reaches the completion call below.
		if (!extras.isEmpty()) {
			if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR
					.equals(messageType)) {
				Log.i(TAG, "Send error: " + extras.toString());
			} else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED
					.equals(messageType)) {
				Log.i(TAG, "Deleted messages on server: " + extras.toString());
			} else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE
					.equals(messageType)) {
				Log.i(TAG, "Received: " + extras.toString());
				dispatchMessage(extras);
			}
		}
		// Runs on every path, after handling, to release the wake lock held since the receiver
		// started this service.
		GcmBroadcastReceiver.completeWakefulIntent(intent);
	}
}
