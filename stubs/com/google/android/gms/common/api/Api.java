package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.ClientSettings;

/**
 * Stand-in for the sign-in service's API descriptor: a name, the factory that builds its client
 * and the key of that client.
 */
public final class Api<O> {

    /**
     * The constructor keeps none of its arguments and checks none for null, unlike the Play
     * services Api, which stores them.
     */
    public <C extends Client> Api(String name, AbstractClientBuilder<C, O> clientBuilder, ClientKey<C> clientKey) {
    }

    /**
     * Builds a client for the given options.
     */
    public abstract static class AbstractClientBuilder<T extends Client, O> {
        public abstract T buildClient(Context context, Looper looper, ClientSettings settings, O apiOptions,
                GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener);
    }

    /**
     * Key of a client kind.
     */
    public static final class ClientKey<C extends Client> {
    }

    /**
     * A built client.
     */
    public interface Client {
    }

    /**
     * Options handed to a client builder; Optional marks options that may be left out.
     */
    public interface ApiOptions {
        interface Optional extends ApiOptions {
        }
    }
}
