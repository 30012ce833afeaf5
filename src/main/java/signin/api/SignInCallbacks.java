package signin.api;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.signin.internal.zad;

/**
 * Implementers must also provide every member of the extended Client interface.
 */
public interface SignInCallbacks extends Api.Client {
  public void onResult(zad result);

  public void onDisconnect();
}
