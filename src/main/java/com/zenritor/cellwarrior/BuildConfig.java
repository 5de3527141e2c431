package com.zenritor.cellwarrior;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zenritor.cellwarrior";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "0.5.4";
  public static final int VERSION_CODE = 5;
}
