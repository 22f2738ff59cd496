// Stand-in for the support library's NavUtils: up navigation to the parent activity that the
// manifest declares (android:parentActivityName).
package android.support.v4.app;

import android.app.Activity;
import android.content.Intent;

public final class aa {
  private aa() {
  }

  /** ≈ navigateUpFromSameTask. */
  public static void a(Activity activity) {
    Intent up = activity.getParentActivityIntent();
    if (up != null) {
      up.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      activity.startActivity(up);
    }
    activity.finish();
  }
}
