/*
 * Process-wide holder for one status integer, created lazily with double-checked locking; volatile
 * makes the finished instance visible to every thread. The status starts at -1 in each new process
 * until something sets it.
 */
package com.android.common.utils;

/**
 * App 运行状态
 * <p>
 * -1：进程被系统回收后重建（默认值，启动页未运行），页面需走 protectApp；2：正常启动，由启动页设置
 */
public class AppStatusManager {

    private static volatile AppStatusManager instance;
    private int appStatus = -1;

    private AppStatusManager() {
    }

    public static AppStatusManager getInstance() {
        if (instance == null) {
            synchronized (AppStatusManager.class) {
                if (instance == null) {
                    instance = new AppStatusManager();
                }
            }
        }
        return instance;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}
