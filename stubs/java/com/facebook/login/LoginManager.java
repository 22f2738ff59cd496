// Stand-in for the Facebook SDK's LoginManager.
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginManager {
  private static final LoginManager instance = new LoginManager();

  public static LoginManager getInstance() {
    return instance;
  }

  /** Forgets the current token. */
  public void logOut() {
    // The SDK also clears the Profile.
    AccessToken.setCurrentAccessToken(null);
  }
}
