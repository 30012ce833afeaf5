package com.google.android.gms.signin.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

import signin.api.SignInOptions;

/**
 * Stand-in for the sign-in service's client: it holds the options it was built with and talks to
 * no server.
 */
public class SignInClientImpl implements Api.Client {

    private final SignInOptions options;

    /**
     * Only options is kept and every other argument is ignored, unlike the real client, which uses
     * them to connect.
     */
    public SignInClientImpl(Context context, Looper looper, boolean requiresSignIn, ClientSettings settings,
            SignInOptions options, GoogleApiClient.ConnectionCallbacks callbacks,
            GoogleApiClient.OnConnectionFailedListener listener) {
        this.options = options;
    }

    public SignInOptions getSignInOptions() {
        return options;
    }
}
