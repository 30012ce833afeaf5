package com.google.android.gms.common.api;

/**
 * Stand-in for the sign-in service's connection types: its connection callbacks and its
 * connection-failed listener.
 */
public abstract class GoogleApiClient {

    /**
     * Both interfaces declare no callback methods here, unlike Play services.
     */
    public interface ConnectionCallbacks {
    }

    public interface OnConnectionFailedListener {
    }
}
