// Stand-in for the Facebook SDK's LoginResult. No login succeeds here, so none is ever made.
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginResult {
  public AccessToken getAccessToken() {
    return null;
  }
}
