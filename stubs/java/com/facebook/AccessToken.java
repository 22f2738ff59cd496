// Stand-in for the Facebook SDK's access token. There is no Facebook account here: the current
// token is null unless a test sets one.
package com.facebook;

public final class AccessToken {
  private static AccessToken current;

  private final String token;
  private final String userId;
  private final boolean expired;

  public AccessToken(String token, String userId, boolean expired) {
    this.token = token;
    this.userId = userId;
    this.expired = expired;
  }

  public static synchronized AccessToken getCurrentAccessToken() {
    return current;
  }

  /** Only tests and log out set it. */
  public static synchronized void setCurrentAccessToken(AccessToken token) {
    current = token;
  }

  public String getToken() {
    return token;
  }

  public String getUserId() {
    return userId;
  }

  /**
   * A fixed flag here; the SDK compares the expiry date with now.
   */
  public boolean isExpired() {
    return expired;
  }
}
