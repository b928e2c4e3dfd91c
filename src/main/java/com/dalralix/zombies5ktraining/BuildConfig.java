package com.dalralix.zombies5ktraining;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");

  public static final String APPLICATION_ID = "com.dalralix.zombies5ktraining";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "production";

  public static final int VERSION_CODE = 344;

  public static final String VERSION_NAME = "2.6.11";

  public static final String COMMIT_ID = "32f0a95e0bc273aec69179d402ee83cd69fbc2e9";

  public static final String FORGOTTEN_LOGIN_DETAILS_URL = "https://game.example/link/forgotten-details/";

  public static final boolean INTERNAL = false;

  public static final String ONLINE_SHOP_URL = "https://shop.game.example";

  public static final boolean SHOW_FREE_USER_VIP = false;
}
