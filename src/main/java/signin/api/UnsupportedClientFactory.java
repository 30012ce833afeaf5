/*
 * Client builder that refuses to build: every buildClient call throws NoSuchMethodError, which is
 * an Error rather than an Exception, so catch (Exception) blocks will not stop it.
 */
package signin.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

final class UnsupportedClientFactory extends Api.AbstractClientBuilder {
  UnsupportedClientFactory() {
  }

  @Override
  public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings,
      Object apiOptions, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
    throw new NoSuchMethodError();
  }
}
