// Stand-in for the Facebook SDK's login manager.
package com.facebook.login;

import com.facebook.AccessToken;

public class i {
  private static final i instance = new i();

  /** ≈ getInstance. */
  public static i a() {
    return instance;
  }

  /** ≈ logOut: forgets the current token. */
  public void b() {
    AccessToken.a(null);
  }
}
