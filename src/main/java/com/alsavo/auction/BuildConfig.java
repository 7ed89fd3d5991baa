package com.alsavo.auction;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.alsavo.quid";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final int VERSION_CODE = 67;
  public static final String VERSION_NAME = "2.67";
  public static final String DATE_RELEASE = "14:26 20.06.2019";
  public static final int VERSION_DATABASE = 67;
}
