package com.google.android.gms.common.api;

/**
 * Stand-in for the sign-in service's access scope, named by its URI.
 */
public final class Scope {

    /**
     * The URI is dropped here, unlike the real Scope.
     */
    public Scope(String scopeUri) {
    }
}
