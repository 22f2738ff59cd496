// Stand-in for the Facebook SDK's profile picture view: there is no Facebook account here, so it
// shows no picture.
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ProfilePictureView extends ImageView {
  public ProfilePictureView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** No picture is fetched for the profile. */
  public void setProfileId(String profileId) {
  }
}
