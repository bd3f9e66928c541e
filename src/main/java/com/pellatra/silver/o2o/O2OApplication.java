/*
 * Sets up process-wide services at app start: UI helpers, the Retrofit client, the login and home
 * routes with the picture host in AppConfig, the Glide image loader, then ARouter. The API and
 * picture hosts come from system properties when set and from BuildConfig otherwise. ARouter's
 * cached route-table list is written before ARouter.init runs, so the routes are known by the time
 * onCreate returns.
 */
package com.pellatra.silver.o2o;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.customize.module.base.arouter.ARouterPath;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.Consts;
import com.alibaba.android.arouter.utils.PackageUtils;
import com.android.common.utils.UIUtils;
import com.android.common.utils.glide.GlideHelper;
import com.android.rx.retrofit.RetrofitHelper;
import com.pellatra.core.comment.AppConfig;

import java.util.Arrays;
import java.util.HashSet;

/**
 * 应用初始化：界面工具、网络、登录/首页路由、图片服务器与 ARouter 路由表
 */
public class O2OApplication extends Application {

    /**
     * 接口服务器与图片服务器可由系统属性改写（运行与测试指向本机的后端），默认 BuildConfig
     */
    public static final String KEY_HOST = "app.host";
    public static final String KEY_HOST_PIC = "app.host.pic";

    /**
     * arouter-compiler 为本模块（AROUTER_MODULE_NAME=app）与 arouter-api 生成的路由表
     */
    private static final String[] ROUTE_TABLES = {
            Consts.ROUTE_ROOT_PAKCAGE + ".ARouter$$Root$$app",
            Consts.ROUTE_ROOT_PAKCAGE + ".ARouter$$Providers$$app",
            Consts.ROUTE_ROOT_PAKCAGE + ".ARouter$$Root$$arouterapi",
            Consts.ROUTE_ROOT_PAKCAGE + ".ARouter$$Providers$$arouterapi",
    };

    @Override
    public void onCreate() {
        super.onCreate();
        UIUtils.init(this);
        // Read once so AppConfig and GlideHelper receive the same picture host.
        String picHost = System.getProperty(KEY_HOST_PIC, BuildConfig.HOST_PIC);
        RetrofitHelper.getInstance().init(this, System.getProperty(KEY_HOST, BuildConfig.HOST), BuildConfig.DEBUG);
        AppConfig.init(ARouterPath.LOGIN, ARouterPath.APP_HOME_USER, null, picHost, AppConfig.VERSION_TYPE_USER, false);
        GlideHelper.init(picHost, R.drawable.default_img, R.drawable.default_img);
        initRouter();
    }

    /**
     * ARouter 按版本缓存路由表类名，版本变化时扫描 APK 的 dex；这里直接把生成的路由表名写入该缓存，
     * 没有 dex 可扫描时（如 Robolectric）也能找到路由
     */
    private void initRouter() {
        if (PackageUtils.isNewVersion(this)) {
            SharedPreferences sp = getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, Context.MODE_PRIVATE);
            // commit writes synchronously, so the set is stored before ARouter.init reads the
            // cache below.
            sp.edit().putStringSet(Consts.AROUTER_SP_KEY_MAP, new HashSet<>(Arrays.asList(ROUTE_TABLES))).commit();
            // Records the current version, so later launches on this version skip the cache write.
            PackageUtils.updateVersion(this);
        }
        // Must follow the cache write above, since init reads that cached route-table list.
        ARouter.init(this);
    }
}
