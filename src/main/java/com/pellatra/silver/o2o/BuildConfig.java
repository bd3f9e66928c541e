package com.pellatra.silver.o2o;

public final class BuildConfig {
  public static final boolean isDebug = false;

  // 接口服务器
  public static final String HOST = "https://api.backend.example/api/";

  // 图片服务器
  public static final String HOST_PIC = "http://pic.backend.example/";

  // WebSocket 服务器
  public static final String HOST_WEB_SOCKET = "wss://ws.backend.example/websocket";

  public static final String FLAVOR = "";

  public static final int VERSION_CODE = 1;

  public static final String VERSION_NAME = "1.0.0";

  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.pellatra.silver.o2o";

  public static final String BUILD_TYPE = "release";

  // 保存日志文件
  public static final boolean SAVE_LOG_FILE = false;

  // 输出到控制台的日志
  public static final boolean PRINT_LOG = false;
}
