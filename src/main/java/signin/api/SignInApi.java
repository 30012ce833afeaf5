package signin.api;

import com.google.android.gms.common.api.Scope;

/**
 * The Scope and API objects built in the static block are not kept in any field.
 */
public final class SignInApi {
  private static final com.google.android.gms.common.api.a_2.g<com.google.android.gms.signin.internal.a_2> clientKey = new com.google.android.gms.common.api.a_2.g<com.google.android.gms.signin.internal.a_2>();
  private static final com.google.android.gms.common.api.a_2.g<com.google.android.gms.signin.internal.a_2> internalClientKey = new com.google.android.gms.common.api.a_2.g<com.google.android.gms.signin.internal.a_2>();
  public static final com.google.android.gms.common.api.a_2.a_3<com.google.android.gms.signin.internal.a_2, SignInOptions> clientFactory = new SignInClientFactory();
  /**
   * Typed on Object options; its factory always throws NoSuchMethodError.
   */
  private static final com.google.android.gms.common.api.a_2.a_3<com.google.android.gms.signin.internal.a_2, Object> internalClientFactory = new UnsupportedClientFactory();

  static {
    new Scope("profile");
    new Scope("email");
    new com.google.android.gms.common.api.a_2<SignInOptions>("SignIn.API", clientFactory, clientKey);
    new com.google.android.gms.common.api.a_2<Object>("SignIn.INTERNAL_API", internalClientFactory, internalClientKey);
  }
}
