// Stand-in for the support library's NotificationCompat.Builder: builds a framework Notification
// on a default channel.
package android.support.v4.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;

public class am {
  static final String CHANNEL_ID = "default";

  private final Notification.Builder builder;

  public am(Context context) {
    NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
    builder = new Notification.Builder(context, CHANNEL_ID);
  }

  /** ≈ setSmallIcon. */
  public am a(int icon) {
    builder.setSmallIcon(icon);
    return this;
  }

  /** ≈ setAutoCancel. */
  public am a(boolean autoCancel) {
    builder.setAutoCancel(autoCancel);
    return this;
  }

  /** ≈ setContentTitle. */
  public am a(CharSequence title) {
    builder.setContentTitle(title);
    return this;
  }

  /** ≈ setContentText. */
  public am b(CharSequence text) {
    builder.setContentText(text);
    return this;
  }

  /** ≈ setTicker. */
  public am c(CharSequence ticker) {
    builder.setTicker(ticker);
    return this;
  }

  /** ≈ setStyle. */
  public am a(NotificationStyle style) {
    builder.setStyle(style.build());
    return this;
  }

  /** ≈ setDefaults. */
  public am b(int defaults) {
    builder.setDefaults(defaults);
    return this;
  }

  /** ≈ setPriority. */
  public am c(int priority) {
    builder.setPriority(priority);
    return this;
  }

  /** ≈ setContentIntent. */
  public am a(PendingIntent intent) {
    builder.setContentIntent(intent);
    return this;
  }

  /** ≈ build. */
  public Notification a() {
    return builder.build();
  }
}
