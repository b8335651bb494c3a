package com.dradarel.core.data;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);

  public static final String LIBRARY_PACKAGE_NAME = "com.dradarel.core.data";

  public static final String BUILD_TYPE = "release";

  public static final String API_URL = "https://api.speedgun.example";
}
