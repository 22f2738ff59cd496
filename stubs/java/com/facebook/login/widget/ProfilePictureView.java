// Stand-in for the Facebook SDK's profile picture view: there is no Facebook account here, so it
// only keeps the profile id and shows no picture.
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ProfilePictureView extends ImageView {
  private String profileId;

  public ProfilePictureView(Context context) {
    super(context);
  }

  public ProfilePictureView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setProfileId(String profileId) {
    this.profileId = profileId;
  }

  public String getProfileId() {
    return profileId;
  }
}
