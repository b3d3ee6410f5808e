package com.renrilin.time.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
