package com.dradarel.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.dradarel.android";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 165;

  public static final String VERSION_NAME = "2.4.1";
}
