/*
 * Static helpers around ARouter navigation. Each convenience overload funnels into the
 * five-argument navigation, which builds a Postcard, can skip interceptors through the green
 * channel, attaches an optional Bundle and starts the route either for a result or plainly.
 * navigationF does the same from a Fragment, starting the resolved Activity itself so the result
 * returns to that fragment. getBuilder exposes the raw Postcard, and provide fetches an IProvider
 * service.
 */
package android.customize.module.base.arouter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;

public class ARouterUtils {

    /**
     * Sentinel meaning "no result wanted". For example, navigation(path) passes -100 with a null
     * Activity, so the plain navigation() branch runs.
     */
    private static final int NO_REQUEST_CODE = -100;

    /**
     * 无参跳转
     *
     * @param path 路径
     */
    public static void navigation(String path) {
        navigation(path, null, null, NO_REQUEST_CODE, false);
    }

    public static void navigation(String path, Bundle bundle) {
        navigation(path, bundle, null, NO_REQUEST_CODE, false);
    }

    public static void navigationForResult(String path, Activity from) {
        // The default request code is 100, so callers that need to tell several results apart
        // should pass their own code.
        navigationForResult(path, from, 100);
    }

    public static void navigationForResult(String path, Activity from, Bundle bundle) {
        navigation(path, bundle, from, 100, false);
    }

    /**
     * 可传返回码跳转
     *
     * @param path        路径
     * @param from        来源页面
     * @param requestCode 返回码
     */
    public static void navigationForResult(String path, Activity from, int requestCode) {
        navigation(path, null, from, requestCode, false);
    }


    /**
     * 最完整那个
     * @param path   路由地址
     * @param bundle 参数
     * @param from   来源页面 startActivityForResult
     * @param requestCode 返回码
     * @param isGreenChannel     是否跳过拦截器
     */
    public static void navigation(String path, Bundle bundle, Activity from, int requestCode, boolean isGreenChannel) {
        // A null path returns silently with no navigation and no error.
        if (path == null) return;

        Postcard postcard = ARouter.getInstance().build(path);

        if (isGreenChannel) {
            postcard = postcard.greenChannel();
        }

        if (bundle != null) {
            postcard = postcard.with(bundle);
        }

        // Any request code other than -100 starts for a result when an Activity is given,
        // including 0 or negative codes; a null Activity always falls back to plain navigation.
        if (from != null && NO_REQUEST_CODE != requestCode) {
            postcard.navigation(from, requestCode);
        } else {
            postcard.navigation();
        }

    }


    /**
     * 最完整那个
     * @param path   路由地址
     * @param bundle 参数
     * @param from   来源页面 startActivityForResult
     * @param requestCode 返回码
     * @param isGreenChannel     是否跳过拦截器
     */
    @Deprecated
    public static void navigationF(String path, Bundle bundle, Fragment from, int requestCode, boolean isGreenChannel) {
        if (path == null) return;

        Postcard postcard = ARouter.getInstance().build(path);

        if (isGreenChannel) {
            postcard = postcard.greenChannel();
        }

        if (bundle != null) {
            postcard = postcard.with(bundle);
        }

        if (from != null && NO_REQUEST_CODE != requestCode) {
            // fragment跳转需要结果回调，解析目标后由fragment启动
            LogisticsCenter.completion(postcard);
            Intent intent = new Intent(from.getActivity(), postcard.getDestination());
            intent.putExtras(postcard.getExtras());
            // Started from the fragment rather than its Activity, so the result is delivered to
            // this fragment's onActivityResult.
            from.startActivityForResult(intent, requestCode);
        } else {
            //fragment跳转activity
            postcard.navigation();
        }

    }

    /**
     * 拿到Builder 继续配置
     *
     * @param path 路由地址
     * @return Postcard
     */
    public static Postcard getBuilder(String path) {
        return ARouter.getInstance().build(path);
    }

    /**
     * 获取对应的服务
     */
    public static <T extends IProvider> T provide(String path) {
        // The unchecked cast is checked only where the result is assigned, so asking for the wrong
        // T throws ClassCastException at the caller.
        return (T) ARouter.getInstance().build(path).navigation();
    }
}
