package com.ixlarex.superzan;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ixlarex.superzan";
  public static final String FLAVOR = "";
  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 40;
  public static final String VERSION_NAME = "1.4.0";
}
