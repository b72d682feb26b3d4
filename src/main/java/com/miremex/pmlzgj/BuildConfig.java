package com.miremex.pmlzgj;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.miremex.pmlzgj";
  public static final String BUILD_TYPE = "release";
  public static final String AppEnglishName = "LuPinRuanJian";
  public static final boolean LOG_DEBUG = false;
  public static final int VERSION_CODE = 35;
  public static final String VERSION_NAME = "3.5.0";
}
