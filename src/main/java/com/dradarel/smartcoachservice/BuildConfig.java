package com.dradarel.smartcoachservice;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.dradarel.smartcoachservice";
  public static final String BUILD_TYPE = "release";
  public static final String API_URL = "https://api.sportsdevice.example";
}
