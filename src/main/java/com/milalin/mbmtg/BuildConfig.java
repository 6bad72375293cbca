package com.milalin.mbmtg;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
