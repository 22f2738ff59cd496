/*
 * Covers push messaging. MainActivity's resume registers with GCM and syncs the id, the
 * registration task reports failure without a network, and a stored id counts only for the app
 * version that stored it. GCM broadcasts become notifications through the manifest's receiver and
 * GcmIntentService. deliver() runs that path: an ordered broadcast, the receiver starting the
 * service, and the test running the service's handleIntent itself. message() builds the receive
 * intent with the sender and collapse key the service checks.
 */
package br.com.tordenex.canaldeentregas.gcm;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import br.com.tordenex.canaldeentregas.LandingActivity;
import br.com.tordenex.canaldeentregas.MainActivity;
import br.com.tordenex.canaldeentregas.OrderDetailsActivity;
import br.com.tordenex.canaldeentregas.ScreenTestBase;
import br.com.tordenex.canaldeentregaslibrary.task.GoogleCloudMessagingRegistrationTask;
import br.com.tordenex.canaldeentregaslibrary.util.SharedPreferenceUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PushTest extends ScreenTestBase {
    /**
     * Both fields belong to each test instance; prefs reads and writes the same preferences the
     * app under test uses.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferenceUtil prefs = new SharedPreferenceUtil(app);

    /** MainActivity's resume registers with GCM and sends the id to the server once. */
    @Test
    public void resumeRegistersThePushIdOnce() {
        logIn();
        Intent intent = mainIntent((short) 1).putExtra("cep", "01310-100");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle();
        // A stored id together with a cleared pending-sync flag shows that registration finished
        // and the id reached the server.
        String id = prefs.getPropertyGCMRegistrationId();
        assertFalse(id.isEmpty());
        assertFalse(prefs.getPropertyGCMPendingSync());

        // A second pause and resume must keep the same id, so registration does not produce a new
        // one on every resume.
        controller.pause().resume();
        idle();
        assertEquals(id, prefs.getPropertyGCMRegistrationId());
    }

    @Test
    public void aRegistrationWithoutNetworkReportsAFailure() {
        // A null active network makes the device look offline to the task.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // An array so the lambda can write to it; it starts true, so only a reported failure can
        // make the assertion pass.
        boolean[] succeeded = {true};
        GoogleCloudMessagingRegistrationTask task = new GoogleCloudMessagingRegistrationTask(app);
        task.setTaskListener((sender, ok, result) -> succeeded[0] = ok);
        task.execute();
        idle();
        assertFalse(succeeded[0]);
    }

    @Test
    public void anIdStoredByAnotherAppVersionCountsAsNone() {
        GcmRegistrationUtil.storeRegistrationId(app, "id-antigo");
        assertEquals("id-antigo", GcmRegistrationUtil.getRegistrationId(app));
        // Raising the stored version by one makes the stored id belong to another version, so
        // getRegistrationId returns an empty id.
        prefs.setPropertyAppVersion(prefs.getPropertyAppVersion() + 1);
        assertEquals("", GcmRegistrationUtil.getRegistrationId(app));
    }

    /** The manifest's receiver hands each message to GcmIntentService, which notifies. */
    @Test
    public void messagesBecomeNotifications() {
        logIn();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        deliver(message("mensagem").putExtra("titulo", "Promoção").putExtra("corpo_mensagem", "Pizza em dobro hoje"));
        // The plain message is notified under id 1; the order messages below use the parsed order
        // id, so "7" becomes notification 7.
        Notification text = shadowOf(manager).getNotification(1);
        assertEquals("Promoção", text.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Pizza em dobro hoje", text.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(LandingActivity.class.getName(), shadowOf(text.contentIntent).getSavedIntent().getComponent().getClassName());

        deliver(message("update_pagamento").putExtra("id_pedido", "7").putExtra("ds_status_pagamento", "Pago").putExtra("estabelecimento", "Pizzaria Bella Napoli"));
        Notification order = shadowOf(manager).getNotification(7);
        assertEquals("Pizzaria Bella Napoli", order.extras.getString(Notification.EXTRA_TITLE));
        Intent opens = shadowOf(order.contentIntent).getSavedIntent();
        assertEquals(OrderDetailsActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals(7, opens.getIntExtra("argorder", -1));

        // The same kind of message from a different sender produces no notification under id 8.
        deliver(message("update_status").putExtra("id_pedido", "8").putExtra("from", "outro-remetente"));
        assertNull(shadowOf(manager).getNotification(8));
    }

    private Intent message(String collapseKey) {
        // The category is the app's package name, as the manifest's receiver expects; the sender
        // and collapse key are the fields the service reads to decide and to choose the kind of
        // notification.
        return new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(app.getPackageName())
                .putExtra("from", "YOUR_GCM_SENDER_ID").putExtra("collapse_key", collapseKey);
    }

    /** Sends the broadcast as GCM would, then runs the service the receiver started. */
    private void deliver(Intent message) {
        // Sent as an ordered broadcast, as GCM sends it; idle() lets the receiver run and start
        // the service.
        app.sendOrderedBroadcast(message, null);
        idle();
        Intent started = shadowOf(app).getNextStartedService();
        // Only the class name's suffix is checked, so the service's package does not matter here.
        assertTrue(started.getComponent().getClassName().endsWith("GcmIntentService"));
        // handleIntent runs the service's work on this thread, so the notification exists as soon
        // as deliver returns.
        Robolectric.buildIntentService(GcmIntentService.class, started).handleIntent();
    }
}
