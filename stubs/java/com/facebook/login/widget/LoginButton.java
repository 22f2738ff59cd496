// Stand-in for the Facebook SDK's login button. There is no Facebook account here, so a click
// reports a cancelled login to the registered callback.
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;

public class LoginButton extends Button {
  private FacebookCallback<LoginResult> callback;

  public LoginButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        if (callback != null)
          callback.onCancel();
      }
    });
  }

  /** No permission is ever asked of Facebook here. */
  public void setReadPermissions(String... permissions) {
  }

  public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
    // The callback manager is ignored; the SDK registers the callback with it.
    this.callback = callback;
  }
}
