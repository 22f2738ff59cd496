// Stand-in for the support library's SupportMenuInflater: the framework MenuInflater.
package android.support.v7.internal.view;

import android.content.Context;
import android.view.MenuInflater;

/**
 * Framework parsing only, so app-namespace item attributes such as showAsAction are not read.
 */
public class SupportMenuInflater extends MenuInflater {
  public SupportMenuInflater(Context context) {
    super(context);
  }
}
