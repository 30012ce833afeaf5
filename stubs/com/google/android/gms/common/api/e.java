package com.google.android.gms.common.api;

/**
 * Stand-in for the sign-in service's connection-failed listener.
 */
public interface e {
}
