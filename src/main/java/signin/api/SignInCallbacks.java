package signin.api;

import com.google.android.gms.signin.internal.zad;

/**
 * Implementers must also provide every member of the extended f interface.
 */
public interface SignInCallbacks extends com.google.android.gms.common.api.a_2.f {
  public void onResult(zad result);

  public void onDisconnect();
}
