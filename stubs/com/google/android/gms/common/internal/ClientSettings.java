package com.google.android.gms.common.internal;

/**
 * Stand-in for the sign-in service's client settings.
 */
public class ClientSettings {
}
