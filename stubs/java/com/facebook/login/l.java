// Stand-in for the Facebook SDK's login result.
package com.facebook.login;

import com.facebook.AccessToken;

public class l {
  private final AccessToken accessToken;

  public l(AccessToken accessToken) {
    this.accessToken = accessToken;
  }

  /** ≈ getAccessToken. */
  public AccessToken a() {
    return accessToken;
  }
}
