/*
 * Client builder that turns optional sign-in options into a SignInClientImpl bound to the given
 * context, looper, settings and callbacks.
 */
package signin.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.signin.internal.SignInClientImpl;

final class SignInClientFactory extends Api.AbstractClientBuilder {
  SignInClientFactory() {}

  @Override
  public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings,
      Object apiOptions, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
    // A null argument passes this cast and falls back to DEFAULT_OPTIONS, while a non-null value
    // of another type throws ClassCastException here.
    SignInOptions options = (SignInOptions) apiOptions;
    if (options == null) {
      options = SignInOptions.DEFAULT_OPTIONS;
    }
    return new SignInClientImpl(context, looper, true, settings, options, callbacks, listener);
  }
}
