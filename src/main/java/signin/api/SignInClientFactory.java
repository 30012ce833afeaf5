package signin.api;

import android.content.Context;
import android.os.Looper;

final class SignInClientFactory extends com.google.android.gms.common.api.a_2.a_3 {
  SignInClientFactory() {}

  /**
   * Null options fall back to DEFAULT_OPTIONS, so the client never receives null. Any other
   * non-SignInOptions argument throws ClassCastException at the cast.
   */
  @Override
  public final com.google.android.gms.common.api.a_2.f a(Context context, Looper looper, com.google.android.gms.common.internal.b_2 settings,
      Object apiOptions, com.google.android.gms.common.api.d callbacks, com.google.android.gms.common.api.e listener) {
    SignInOptions options = (SignInOptions) apiOptions;
    if (options == null) {
      options = SignInOptions.DEFAULT_OPTIONS;
    }
    return new com.google.android.gms.signin.internal.a_2(context, looper, true, settings, options, callbacks, listener);
  }
}
