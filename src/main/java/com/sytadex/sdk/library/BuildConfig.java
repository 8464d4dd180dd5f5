package com.sytadex.sdk.library;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.sytadex.sdk.library";
  public static final String BUILD_TYPE = "release";
  public static final String versionName = "WiseSdk_P_1.19_00a_23081701";
}
