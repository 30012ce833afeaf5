package com.google.android.gms.signin.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.d;
import com.google.android.gms.common.api.e;
import com.google.android.gms.common.internal.b_2;

import signin.api.SignInOptions;

/**
 * Stand-in for the sign-in service's client: it holds the options it was built with and talks to
 * no server.
 */
public class a_2 implements com.google.android.gms.common.api.a_2.f {

    private final SignInOptions options;

    public a_2(Context context, Looper looper, boolean requiresSignIn, b_2 settings, SignInOptions options,
            d callbacks, e listener) {
        this.options = options;
    }

    public SignInOptions getSignInOptions() {
        return options;
    }
}
