package br.com.tordenex.canaldeentregas;

import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.net.URI;

import br.com.tordenex.canaldeentregas.bll.CartManager;
import br.com.tordenex.canaldeentregas.bll.UserSession;
import stubs.server.ServerStub;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the server stand-in once, on the port Maven reserved for ConfigUtil's setting, and gives
 * every test fresh seed data and fresh app singletons. Background tasks run on the calling
 * thread; their results arrive when the main looper idles.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {
    protected static ServerStub server;

    @Before
    public void startServer() throws Exception {
        if (server == null)
            server = ServerStub.start(URI.create(System.getProperty("canaldeentregas.server")).getPort());
        server.reset();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        clearInstance(UserSession.class);
        clearInstance(CartManager.class);
    }

    private static void clearInstance(Class<?> type) throws Exception {
        Field field = type.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
