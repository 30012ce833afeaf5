package signin.api;

import android.content.Context;
import android.os.Looper;

final class UnsupportedClientFactory extends com.google.android.gms.common.api.a_2.a_3 {
  UnsupportedClientFactory() {
  }

  /**
   * Always throws NoSuchMethodError, an Error, so catch (Exception) handlers do not stop it.
   */
  @Override
  public final com.google.android.gms.common.api.a_2.f a(Context context, Looper looper, com.google.android.gms.common.internal.b_2 settings,
      Object apiOptions, com.google.android.gms.common.api.d callbacks, com.google.android.gms.common.api.e listener) {
    throw new NoSuchMethodError();
  }
}
