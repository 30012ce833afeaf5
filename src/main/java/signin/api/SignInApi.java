/*
 * Builds two sign-in API descriptors in its static initializer, each pairing a name, a client
 * builder and its own client key; only the public builder can actually create clients.
 */
package signin.api;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.signin.internal.SignInClientImpl;

public final class SignInApi {
  private static final Api.ClientKey<SignInClientImpl> clientKey = new Api.ClientKey<>();
  private static final Api.ClientKey<SignInClientImpl> internalClientKey = new Api.ClientKey<>();
  /**
   * Public so callers can build sign-in clients from SignInOptions; the internal builder throws
   * whenever it is asked to build one.
   */
  public static final Api.AbstractClientBuilder<SignInClientImpl, SignInOptions> clientFactory = new SignInClientFactory();
  private static final Api.AbstractClientBuilder<SignInClientImpl, Object> internalClientFactory = new UnsupportedClientFactory();

  static {
    new Scope("profile");
    new Scope("email");
    new Api<SignInOptions>("SignIn.API", clientFactory, clientKey);
    new Api<Object>("SignIn.INTERNAL_API", internalClientFactory, internalClientKey);
  }
}
