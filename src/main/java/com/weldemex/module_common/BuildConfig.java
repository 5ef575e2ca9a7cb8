package com.weldemex.module_common;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.weldemex.module_common";
  public static final String BUILD_TYPE = "release";
  // Field from build type: release
  public static final String HOST_URL = "https://www.app-host.example/";
  // Field from build type: release
  public static final String ZHIHE_GPT_HOST_URL = "https://gpt.law-service.example/";
  // Field from build type: release
  public static final String ZHIHE_ONLINE_HOST_URL = "https://www.online-service.example/";
  // Field from build type: release
  public static final String AI_HOST_URL = "https://www.ai-service.example/";
  // Field from build type: release
  public static final String JIGOU_HOST_URL = "https://training.app-host.example/";
}
