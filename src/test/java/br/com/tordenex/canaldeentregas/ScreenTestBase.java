/*
 * Base class for the app's Robolectric screen tests. Before each test it starts ServerStub once
 * for the whole run and resets it, makes AsyncTasks run synchronously, and clears static
 * singletons that would carry state from one test to the next. The helpers all follow one pattern:
 * act on a view, call idle() so that work posted to the main looper runs, then read views, toasts,
 * dialogs or the server through api(). Helpers that open screens build each one from the intent
 * the previous screen started, so extras travel as they do in the app.
 */
package br.com.tordenex.canaldeentregas;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.nineoldandroids.animation.ValueAnimator;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import br.com.tordenex.canaldeentregas.bll.CartManager;
import br.com.tordenex.canaldeentregas.bll.UserSession;
import br.com.tordenex.canaldeentregaslibrary.busservice.CanalEntregasApiBiding;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.PedidoEntity;
import br.com.tordenex.canaldeentregaslibrary.util.ConfigUtil;
import br.com.tordenex.canaldeentregaslibrary.util.SharedPreferenceUtil;
import butterknife.internal.DebouncingOnClickListener;
import stubs.server.ServerStub;

import static org.junit.Assert.assertEquals;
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

    /**
     * Static because JUnit makes a new instance for each test method; once started, the same
     * server serves every test in the run.
     */
    protected static ServerStub server;

    @Before
    public void startServer() throws Exception {
        // The system property must hold a URI, and only its port is used; if the property is
        // absent, URI.create receives null and throws NullPointerException.
        if (server == null)
            server = ServerStub.start(URI.create(System.getProperty("canaldeentregas.server")).getPort());
        // Runs on every test, including the first right after start, so each test begins from the
        // seed state whatever earlier tests wrote.
        server.reset();
        // With Runnable::run as executor, a task's background part runs inside execute() itself;
        // this must be in place before any screen in the test starts a task.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Nulling the private static field leaves no session or cart object from an earlier test
        // reachable through it; a renamed field makes getDeclaredField throw NoSuchFieldException
        // and fails every test.
        clearInstance(UserSession.class, "instance");
        clearInstance(CartManager.class, "instance");
        // The support library keeps one broadcast manager for the process, so earlier tests'
        // receivers would hear this test's broadcasts.
        clearInstance(LocalBroadcastManager.class, "mInstance");
        // ButterKnife's click debounce turns itself back on from the main looper, which a test
        // may end before running.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        // Reflection is needed because the static flag is not public; setting it true lets the
        // first click of this test through.
        enabled.setAccessible(true);
        enabled.set(null, true);
        // The view animations' animator keeps its running animations for the thread and asks
        // for a next frame only when none were running before; the host empties the main looper
        // between tests, so an earlier test's unfinished animations would stall this test's.
        ValueAnimator.clearAllAnimations();
    }

    /**
     * Works only on static fields, because set receives null as its target object; the new value
     * is always null.
     */
    private static void clearInstance(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /**
     * Runs only the tasks already due on the main looper; delayed posts wait for finishAnimations
     * or idleFor.
     */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves the main looper's clock past the view animations' second, so that they end. */
    protected static void finishAnimations() {
        // Advances the looper's clock by two seconds and runs everything that comes due in that
        // span, including animation frames.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    /** Idles the main looper until the condition holds, for work done on other threads. */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // 250 rounds of 20 ms sleep give about five seconds, plus the idle time, before the loop
        // gives up.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
        // The condition is checked once more after the loop, so a timeout fails with this message
        // rather than passing silently.
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** Logs the seed user in the way the app keeps a session: the token in its preferences. */
    protected static void logIn() {
        // No server call is made; the token only counts because it matches the seed data's user on
        // ServerStub.
        new SharedPreferenceUtil(RuntimeEnvironment.getApplication()).setPropertyUserToken(MARIA_TOKEN);
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static AlertDialog latestAlert() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    protected static CanalEntregasApiBiding api() {
        // A new binding for each call, aimed at ConfigUtil's service URL, the same address the app
        // uses, so the test sees exactly what the screens wrote.
        return new CanalEntregasApiBiding(RuntimeEnvironment.getApplication(), ConfigUtil.CE_BUSSERVICE_URL);
    }

    /** The seed user's latest order on the server. */
    protected static PedidoEntity newestOrder() throws Exception {
        // Index 0 is taken as the newest order; with no orders, get(0) throws
        // IndexOutOfBoundsException.
        return api().pedidosUsuario(MARIA_TOKEN).getPedidos().get(0);
    }

    /** One plain product in the app's cart: quantity 1, no comment, half flavour or extras. */
    protected static void addToCart(int shop, int product, int size) throws Exception {
        // The arguments after size are quantity 1, an empty comment, false, null and an empty
        // extras list, matching the plain product described above.
        CartManager.getInstance().addProduct(shop, product, size, 1, "", false, null, Collections.<Integer>emptyList());
    }

    /** The object as another screen or a restored state gets it: put in a Bundle, written to a Parcel and read back. */
    @SuppressWarnings("unchecked")
    protected static <T extends Parcelable> T throughParcel(T object) {
        Bundle extras = new Bundle();
        extras.putParcelable("object", object);
        Parcel parcel = Parcel.obtain();
        // Writing the whole Bundle, not just the object, exercises the same path an intent extra
        // or saved state takes.
        parcel.writeBundle(extras);
        // Rewinds to the start so that reading begins where writing did.
        parcel.setDataPosition(0);
        // The class loader lets the Bundle find the Parcelable's class and CREATOR; the result is
        // a new object rebuilt from the bytes.
        T copy = (T) parcel.readBundle(ScreenTestBase.class.getClassLoader()).getParcelable("object");
        // Returns the Parcel to its pool; the copy does not depend on it afterwards.
        parcel.recycle();
        return copy;
    }

    protected static String text(View view) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if a
        // findViewById above found nothing.
        return ((TextView) view).getText().toString();
    }

    protected static String text(View parent, int id) {
        return text(parent.findViewById(id));
    }

    protected static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(AlertDialog dialog, int button) {
        // idle() follows so that work the button's listener posts, such as a request's result, has
        // run before the caller asserts.
        dialog.getButton(button).performClick();
        idle();
    }

    /** A finger pulling a swipe-refresh container's content down from its top. */
    protected static void pullToRefresh(View swipe) {
        // All three events share one down time; the finger moves 590 pixels down from y 10 to y
        // 600 within 100 ms, and the refresh fires only if that drag passes the container's
        // trigger distance.
        long t = SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 600, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 600, 0));
        idle();
    }

    /** The first ListView in the tree, such as a dialog's list of choices. */
    protected static ListView findList(View view) {
        // Depth-first and in child order, so the first ListView met wins; returns null when the
        // tree holds none.
        if (view instanceof ListView)
            return (ListView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null)
                return found;
        }
        return null;
    }

    /** The intent LandingActivity opens the main screen with; the caller adds the place (cep, city, foodshop). */
    protected static Intent mainIntent(short deliveryType) {
        // The delivery type goes in as a short, as the tests pass (short) 1, so the extra keeps
        // that type when the screen reads it.
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("foodshoplist:deliverytype", deliveryType);
    }

    protected static MainActivity openMain(Intent intent) {
        // setup() takes the activity to resumed and visible; idle() then delivers the loads that
        // began during setup.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** The names of the rows of the main screen's shop list. */
    protected static List<String> shopNames(MainActivity activity) {
        // Reads only the rows laid out as child views, so rows outside the visible area are not in
        // the list.
        ViewGroup list = activity.findViewById(R.id.rvFoodshops);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            names.add(text(list.getChildAt(i), R.id.tvFoodshopName));
        return names;
    }

    /** Taps the drawer item of the main screen and opens the screen it starts, which must be of the type. */
    protected static <T extends Activity> T openFromDrawer(MainActivity main, int item, Class<T> type) {
        ListView menu = main.findViewById(R.id.lvMenu);
        // The item index serves as both child index and adapter position, which match only while
        // the menu is scrolled to its top.
        menu.performItemClick(menu.getChildAt(item), item, menu.getItemIdAtPosition(item));
        // If the tap started nothing, this returns null and the next line fails with
        // NullPointerException.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, started).setup().get();
        idle();
        return activity;
    }

    /** Logs the seed user in on the LoginActivity the caller started, and hands its result back. */
    protected static void logInThrough(Activity caller, ShadowActivity.IntentForResult started) {
        // Credentials are the seed user's; the typed password must match the seed data for the
        // login to succeed.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started.intent).setup().get();
        type(login, R.id.etEmail, "maria@exemplo.com.br");
        type(login, R.id.etPassword, "senha123");
        login.findViewById(R.id.btnLogin).performClick();
        idle();
        assertTrue(login.isFinishing());
        // Returns login's own result code under the original intent, so the caller receives it as
        // the answer to the request it made.
        shadowOf(caller).receiveResult(started.intent, shadowOf(login).getResultCode(), null);
    }
}
