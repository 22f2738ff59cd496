// Stand-in for the support library's LocalBroadcastManager: delivers intents to the receivers
// registered in this process, on the main looper. android.support.v4.a.m is its renamed twin.
package android.support.v4.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocalBroadcastManager {
  private static LocalBroadcastManager instance;

  private final Context appContext;
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private final List<BroadcastReceiver> receivers = new ArrayList<>();
  private final List<IntentFilter> filters = new ArrayList<>();

  protected LocalBroadcastManager(Context context) {
    appContext = context.getApplicationContext();
  }

  public static synchronized LocalBroadcastManager getInstance(Context context) {
    // One manager per application, so a new application (as in each test) starts empty.
    if (instance == null || instance.appContext != context.getApplicationContext())
      instance = new android.support.v4.a.m(context);
    return instance;
  }

  public synchronized void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
    receivers.add(receiver);
    filters.add(filter);
  }

  public synchronized void unregisterReceiver(BroadcastReceiver receiver) {
    for (int i = receivers.size() - 1; i >= 0; i--) {
      if (receivers.get(i) == receiver) {
        receivers.remove(i);
        filters.remove(i);
      }
    }
  }

  /** ≈ sendBroadcast: true when some receiver matches; they get the intent on the main looper. */
  public synchronized boolean a(final Intent intent) {
    boolean matched = false;
    for (int i = 0; i < receivers.size(); i++) {
      if (filters.get(i).match(intent.getAction(), intent.resolveTypeIfNeeded(appContext.getContentResolver()),
          intent.getScheme(), intent.getData(), intent.getCategories(), "LocalBroadcastManager") >= 0) {
        final BroadcastReceiver receiver = receivers.get(i);
        mainHandler.post(new Runnable() {
          @Override
          public void run() {
            receiver.onReceive(appContext, intent);
          }
        });
        matched = true;
      }
    }
    return matched;
  }
}
