/*
 * Immutable holder for sign-in settings: four flags, an account name, a server client id and two
 * optional Long times, each exposed through a getter. The constructor is private, so
 * DEFAULT_OPTIONS, with every flag false and every reference null, is the only instance built
 * here.
 */
package signin.api;

import com.google.android.gms.common.api.Api;

public final class SignInOptions implements Api.ApiOptions.Optional {
  public static final SignInOptions DEFAULT_OPTIONS;
  private final boolean forceRefresh;
  private final boolean offlineAccess;
  private final String accountName;
  private final boolean idTokenRequested;
  private final boolean hidePopups;
  private final String serverClientId;
  /**
   * Boxed so null can mean unset; unboxing a null value from getExpiryTime or getTimestamp throws
   * NullPointerException.
   */
  private final Long expiryTime;
  private final Long timestamp;

  static {
    new Builder();
    // The constructor's parameter order differs from the field order, with serverClientId fifth
    // and hidePopups sixth, so keep positions matched to the signature when changing these
    // arguments.
    DEFAULT_OPTIONS = new SignInOptions(false, false, null, false, null, false, null, null);
  }

  private SignInOptions(boolean forceRefresh, boolean offlineAccess, String accountName,
      boolean idTokenRequested, String serverClientId, boolean hidePopups, Long expiryTime, Long timestamp) {
    this.forceRefresh = forceRefresh;
    this.offlineAccess = offlineAccess;
    this.accountName = accountName;
    this.idTokenRequested = idTokenRequested;
    this.hidePopups = hidePopups;
    this.serverClientId = serverClientId;
    this.expiryTime = expiryTime;
    this.timestamp = timestamp;
  }

  public final Long getExpiryTime() {
    return expiryTime;
  }

  public final String getServerClientId() {
    return serverClientId;
  }

  public final Long getTimestamp() {
    return timestamp;
  }

  public final String getAccountName() {
    return accountName;
  }

  public final boolean isIdTokenRequested() {
    return idTokenRequested;
  }

  public final boolean isOfflineAccess() {
    return offlineAccess;
  }

  public final boolean isForceRefresh() {
    return forceRefresh;
  }

  public final boolean isHidePopups() {
    return hidePopups;
  }

  public final static class Builder {

  }
}
