package com.syverex.la.teacher;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.syverex.la.teacher";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final int VERSION_CODE = 10001;
  public static final String VERSION_NAME = "1.0.1";
  public static final boolean LOG_ENABLED = false;
}
