package br.com.tordenex.canaldeentregas;

import android.app.AlertDialog;
import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.net.URI;
import java.util.function.BooleanSupplier;

import br.com.tordenex.canaldeentregas.bll.CartManager;
import br.com.tordenex.canaldeentregas.bll.UserSession;
import br.com.tordenex.canaldeentregaslibrary.util.SharedPreferenceUtil;
import butterknife.internal.DebouncingOnClickListener;
import stubs.server.ServerStub;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the server stand-in once, on the port Maven reserved for ConfigUtil's setting, and gives
 * every test fresh seed data and fresh app singletons. Background tasks run on the calling
 * thread; their results arrive when the main looper idles.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {
    /** The seed data's user (stubs/server/data.json). */
    protected static final String MARIA_TOKEN = "usuario-maria-4d2e8b";

    protected static ServerStub server;

    @Before
    public void startServer() throws Exception {
        if (server == null)
            server = ServerStub.start(URI.create(System.getProperty("canaldeentregas.server")).getPort());
        server.reset();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        clearInstance(UserSession.class);
        clearInstance(CartManager.class);
        // ButterKnife's click debounce turns itself back on from the main looper, which a test
        // may end before running.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    private static void clearInstance(Class<?> type) throws Exception {
        Field field = type.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, for work done on other threads. */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** Logs the seed user in the way the app keeps a session: the token in its preferences. */
    protected static void logIn() {
        new SharedPreferenceUtil(RuntimeEnvironment.getApplication()).setPropertyUserToken(MARIA_TOKEN);
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static AlertDialog latestAlert() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }
}
