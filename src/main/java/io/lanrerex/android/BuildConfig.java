package io.lanrerex.android;

/**
 * Build constants of the release build, as the Android build would generate them.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "io.lanrerex.android";
}
