// Stand-in for the support library's NotificationCompat.InboxStyle, on Notification.InboxStyle.
package android.support.v4.app;

import android.app.Notification;

public class ao extends NotificationStyle {
  private final Notification.InboxStyle style = new Notification.InboxStyle();

  /** ≈ setBigContentTitle. */
  public ao a(CharSequence title) {
    style.setBigContentTitle(title);
    return this;
  }

  /** ≈ setSummaryText. */
  public ao b(CharSequence summary) {
    style.setSummaryText(summary);
    return this;
  }

  /** ≈ addLine. */
  public ao c(CharSequence line) {
    style.addLine(line);
    return this;
  }

  @Override
  Notification.Style build() {
    return style;
  }
}
