package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.b_2;

/**
 * Stand-in for the sign-in service's API descriptor: a name, the factory that builds its client
 * and the key of that client.
 */
public final class a_2<O> {

    public <C extends f> a_2(String name, a_3<C, O> clientFactory, g<C> clientKey) {
    }

    /**
     * Builds a client for the given options.
     */
    public abstract static class a_3<T extends f, O> {
        public abstract T a(Context context, Looper looper, b_2 settings, O apiOptions,
                com.google.android.gms.common.api.d callbacks, com.google.android.gms.common.api.e listener);
    }

    /**
     * Key of a client kind.
     */
    public static final class g<C extends f> {
    }

    /**
     * A built client.
     */
    public interface f {
    }

    /**
     * Options handed to a client factory; e marks options that may be left out.
     */
    public interface d {
        interface e extends d {
        }
    }
}
