package com.firebase.jobdispatcher;

/** Stand-in for Firebase JobDispatcher's job lifetimes (see FirebaseJobDispatcher): FOREVER survives a reboot. */
public final class Lifetime {
    public static final int FOREVER = 2;
}
