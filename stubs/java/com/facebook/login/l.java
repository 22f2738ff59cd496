// Stand-in for the Facebook SDK's login result. No login succeeds here, so none is ever made.
package com.facebook.login;

import com.facebook.AccessToken;

public class l {
  /** ≈ getAccessToken. */
  public AccessToken a() {
    return null;
  }
}
