package com.google.android.gms.signin.internal;

/**
 * Stand-in for the sign-in service's sign-in result.
 */
public class zad {
}
