package com.selratra.dgaple;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.selratra.dgaple";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "gaple";
  public static final int VERSION_CODE = 28;
  public static final String VERSION_NAME = "1.1.4";
}
