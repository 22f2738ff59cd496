// Stand-in for the Facebook SDK's login button. There is no Facebook account here, so a click
// reports a cancelled login to the registered callback.
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

public class LoginButton extends Button {
  private com.facebook.m<com.facebook.login.l> callback;

  public LoginButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        if (callback != null)
          callback.a();
      }
    });
  }

  /** No permission is ever asked of Facebook here. */
  public void setReadPermissions(String... permissions) {
  }

  /** ≈ registerCallback. */
  public void a(com.facebook.i callbackManager, com.facebook.m<com.facebook.login.l> callback) {
    this.callback = callback;
  }
}
