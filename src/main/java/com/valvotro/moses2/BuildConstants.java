/*
 * Compile-time constants that describe this build: a release, non-debug build with an empty flavor
 * and version 2.0.28.
 */
package com.valvotro.moses2;

public final class BuildConstants {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.valvotro.moses2";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 20028;
  public static final String VERSION_NAME = "2.0.28";
}
