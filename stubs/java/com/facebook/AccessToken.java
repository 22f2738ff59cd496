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

  /** ≈ getCurrentAccessToken. */
  public static synchronized AccessToken a() {
    return current;
  }

  /** ≈ setCurrentAccessToken; only tests and log out set it. */
  public static synchronized void a(AccessToken token) {
    current = token;
  }

  /** ≈ getToken. */
  public String b() {
    return token;
  }

  /** ≈ getUserId. */
  public String h() {
    return userId;
  }

  /** ≈ isExpired. */
  public boolean i() {
    return expired;
  }
}
