// Stand-in for the support library's WakefulBroadcastReceiver: starts a service while holding a
// wake lock, which the service releases with a(Intent) when its work is done.
package android.support.v4.content;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.util.SparseArray;

public abstract class WakefulBroadcastReceiver extends BroadcastReceiver {
  private static final String EXTRA_WAKE_LOCK_ID = "wakefulReceiver.lockId";
  private static final SparseArray<PowerManager.WakeLock> wakeLocks = new SparseArray<>();
  private static int nextId = 1;

  public static ComponentName startWakefulService(Context context, Intent intent) {
    synchronized (wakeLocks) {
      int id = nextId++;
      intent.putExtra(EXTRA_WAKE_LOCK_ID, id);
      ComponentName service = context.startService(intent);
      if (service == null)
        return null;
      PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
      PowerManager.WakeLock lock = power.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "wake:" + service.flattenToShortString());
      lock.setReferenceCounted(false);
      // A service that never completes loses the lock after a minute.
      lock.acquire(60 * 1000);
      wakeLocks.put(id, lock);
      return service;
    }
  }

  /** ≈ completeWakefulIntent: releases the wake lock taken for this intent. */
  public static boolean a(Intent intent) {
    int id = intent.getIntExtra(EXTRA_WAKE_LOCK_ID, 0);
    if (id == 0)
      return false;
    synchronized (wakeLocks) {
      PowerManager.WakeLock lock = wakeLocks.get(id);
      if (lock == null)
        return true;
      lock.release();
      wakeLocks.remove(id);
      return true;
    }
  }
}
