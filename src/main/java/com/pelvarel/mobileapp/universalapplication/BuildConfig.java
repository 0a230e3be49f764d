/**
 * The build's constants, as Gradle would generate them for one build: the "pelvarel" flavor, release.
 * Every feature that this flavor offers is on; the country selector belongs to the "fleu" flavor.
 */
package com.pelvarel.mobileapp.universalapplication;

public final class BuildConfig {
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "pelvarel";
  public static final String VERSION_NAME = "5.2.5";
  public static final String SITE_ID = "pelvarel";
  public static final String BRAND = "pelvarel";
  public static final String BRANDKEY = "pelvarel";
  public static final String APP_BRAND = "pelvarel";
  public static final String TENANT = "pelvarel";
  public static final boolean FEATURE_BOPIS = true;
  public static final boolean FEATURE_COUNTRY_SELECTOR = false;
  public static final boolean FEATURE_DCT_ACCOUNT = true;
  public static final boolean FEATURE_HEAD_START = true;
  public static final boolean FEATURE_LAUNCH_RESERVATION = true;
  public static final boolean FEATURE_LOYALTY = false;
  public static final boolean FEATURE_PRODUCT_RECOMMENDATIONS = true;
  public static final boolean FEATURE_QTY_PDP = true;
  public static final boolean FEATURE_SSO = true;
  public static final boolean FEATURE_STORE_LOCATOR = true;
  public static final boolean FEATURE_VIP = true;
}
