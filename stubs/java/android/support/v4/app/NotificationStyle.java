// Stand-in for the support library's NotificationCompat.Style: the common type of the styles
// that the notification builder (am) takes.
package android.support.v4.app;

import android.app.Notification;

public abstract class NotificationStyle {
  abstract Notification.Style build();
}
