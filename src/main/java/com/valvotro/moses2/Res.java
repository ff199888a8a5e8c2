/*
 * Holds the integer resource identifier for the application name string.
 */
package com.valvotro.moses2;

public final class Res {
  public static final class Strings {
    public static final int app_name = 2131558443;
  }
}
