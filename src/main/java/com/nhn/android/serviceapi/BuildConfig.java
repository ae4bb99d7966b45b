package com.nhn.android.serviceapi;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.nhn.android.serviceapi";
  @Deprecated
  public static final String APPLICATION_ID = "com.nhn.android.serviceapi";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 190;
  public static final String VERSION_NAME = "1.9.0";
}
