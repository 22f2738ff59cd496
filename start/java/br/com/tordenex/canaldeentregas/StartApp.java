/*
 * Boots the app under Robolectric as a launcher would. ServerStub is started on the port taken
 * from the canaldeentregas.server system property. The launcher activity is resolved from the
 * package manager's launch intent, then driven through setup and an idle main looper. Finally the
 * window's view tree is walked to print its visible text, and the server is stopped in finally
 * whatever happens.
 */
package br.com.tordenex.canaldeentregas;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;

import stubs.server.ServerStub;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the server stand-in, launches the manifest's launcher activity under Robolectric
 * (through the app's Application class) and prints what the screen shows.
 * Run with: mvn -q -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Only the port of the property's URI is used; with the property unset, URI.create(null)
        // throws a NullPointerException.
        ServerStub server = ServerStub.start(URI.create(System.getProperty("canaldeentregas.server")).getPort());
        try {
            Context app = RuntimeEnvironment.getApplication();
            // getLaunchIntentForPackage gives null when the manifest declares no launcher
            // activity, and the next line then throws.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the activity through create, start, post-create, resume and visible.
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            // Runs work the activity posted during startup, so the printout shows the settled
            // screen.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Application: " + app.getClass().getName());
            System.out.println("Screen: " + launcher.getSimpleName() + " - " + activity.getTitle());
            print(activity.getWindow().getDecorView());
        } finally {
            server.stop();
        }
    }

    private static void print(View view) {
        // A view that is not visible is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE)
            return;
        // Buttons and edit fields are TextViews too, so their text is printed; views with empty
        // text are not.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println("  [" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}
