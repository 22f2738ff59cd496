// Stand-in for the support library's NotificationCompat.BigTextStyle, on
// Notification.BigTextStyle.
package android.support.v4.app;

import android.app.Notification;

public class al extends NotificationStyle {
  private final Notification.BigTextStyle style = new Notification.BigTextStyle();

  /** ≈ bigText. */
  public al a(CharSequence text) {
    style.bigText(text);
    return this;
  }

  @Override
  Notification.Style build() {
    return style;
  }
}
