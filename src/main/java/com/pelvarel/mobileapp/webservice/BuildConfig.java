package com.pelvarel.mobileapp.webservice;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String LIBRARY_PACKAGE_NAME = "com.pelvarel.mobileapp.webservice";
  public static final String BUILD_TYPE = "release";
  public static final String APP_VERSION = "5.2.5";
  public static final String IXBENIA_KEY = "YOUR_IXBENIA_KEY";
}
