package com.telredex.linker;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final boolean DEBUG_ = false;
  public static final String APPLICATION_ID = "com.telredex.linker";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "app";
  public static final int VERSION_CODE = 118;
  public static final String VERSION_NAME = "4.5.2";
  public static final int PK_FLAG = 1;
}
