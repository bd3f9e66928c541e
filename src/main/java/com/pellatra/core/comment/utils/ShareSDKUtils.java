/*
 * Singleton around ShareSDK that handles sharing and the results of third-party authorization.
 * showShare configures and opens a OnekeyShare dialog, optionally adding a face-to-face entry that
 * routes to a QR page. As a PlatformActionListener, it forwards only user-info results as messages
 * through UIHandler to its own handleMessage. handleMessage shows toasts and passes results to the
 * ThirdPartyLoginListener field.
 */
package com.pellatra.core.comment.utils;

import android.content.Context;
import android.customize.module.base.arouter.ARouterUtils;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.android.common.utils.ResUtils;
import com.android.common.utils.UIUtils;
import com.android.common.utils.toast.ToastUtils;
import com.mob.tools.utils.UIHandler;
import com.pellatra.core.comment.R;

import java.util.HashMap;

public class ShareSDKUtils implements Handler.Callback, PlatformActionListener {

    private static final int MSG_USERID_FOUND = 1;
    private static final int MSG_LOGIN = 2;
    private static final int MSG_AUTH_CANCEL = 3;
    private static final int MSG_AUTH_ERROR = 4;
    private static final int MSG_AUTH_COMPLETE = 5;
    /**
     * Notified by handleMessage on cancel, error and completion when it has been set; otherwise
     * those results are only shown as toasts.
     */
    private ThirdPartyLoginListener listener;

    private static volatile ShareSDKUtils instance;

    private ShareSDKUtils(){


    }

    /**
     * Double-checked locking on the volatile field ensures only one instance is created and that
     * other threads see it fully constructed.
     */
    public static ShareSDKUtils getInstance(){
        if (instance == null){
            synchronized (ShareSDKUtils.class){
                if (instance == null){
                    instance = new ShareSDKUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 分享
     *
     * @param url     url
     * @param title   title
     * @param content content
     * @param icon    icon
     */
    public void showShare(Context context, String title, String content, String icon, String url, boolean isShowFaceToFace) {
        // A new OnekeyShare is built for every call, so no settings carry over between shares.
        OnekeyShare oks = new OnekeyShare();
        // Adds the custom face-to-face entry only when the caller asks for it.
        if (isShowFaceToFace) {
            createFaceToFace(context, oks);
        }
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setSilent(true);
        oks.setDialogMode(true);
        // text是分享文本，所有平台都需要这个字段
        oks.setText(content);
        oks.setImageUrl(icon);
        // title标题，印象笔记、邮箱、信息、微信、人人网、QQ和QQ空间使用
        oks.setTitle(title);
        // titleUrl是标题的网络链接，仅在人人网， QQ,QQ空间使用
        oks.setTitleUrl(url);
        // site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite(ResUtils.string(R.string.app_name));
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl(url);
        // The same url is used as the title link, the site link and the share link.
        oks.setUrl(url);
        // 启动分享GUI
        oks.show(context);
    }

    /**
     * 增加面对面分享事件
     *
     * @param oks oks
     */
    private void createFaceToFace(Context context, OnekeyShare oks) {
        // The logo bitmap is decoded again from resources on every call that shows the
        // face-to-face entry.
        Bitmap logo = BitmapFactory.decodeResource(context.getResources(), R.drawable.ssdk_oks_logo_qrcode);
        String logoName = "面对面分享";
        // Tapping the entry navigates by ARouter path to the QR code page.
        View.OnClickListener listener = view -> {
            //启动面对面分享页
            ARouterUtils.navigation("/CoreComment/qr/qrCode");
        };
        oks.setCustomerLogo(logo, logoName, listener);
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> stringObjectHashMap) {
        // Only ACTION_USER_INFOR results are forwarded, and other actions are ignored. The
        // platform and result map are packed into an Object[] that handleMessage unpacks in the
        // same order: index 0 is the platform, index 1 is the map.
        if (action == Platform.ACTION_USER_INFOR) {
            Message msg = new Message();
            msg.what = MSG_AUTH_COMPLETE;
            msg.obj = new Object[]{platform, stringObjectHashMap};
            // Posts to this object's handleMessage through UIHandler, so the toast and listener
            // work runs there rather than in the callback.
            UIHandler.sendMessage(msg, ShareSDKUtils.this);
        }
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        if (action == Platform.ACTION_USER_INFOR) {
            UIHandler.sendEmptyMessage(MSG_AUTH_ERROR, ShareSDKUtils.this);
        }
        // The stack trace is printed for every error, including actions that are not forwarded.
        throwable.printStackTrace();
    }

    @Override
    public void onCancel(Platform platform, int action) {
        if (action == Platform.ACTION_USER_INFOR) {
            UIHandler.sendEmptyMessage(MSG_AUTH_CANCEL, ShareSDKUtils.this);
        }
    }

    /**
     * Posts MSG_LOGIN with only the platform name. name and res are not put in the message, and
     * handleMessage has no MSG_LOGIN case, so the message falls to default.
     */
    private void login(String plat, String name, HashMap<String, Object> res) {
        Message msg = new Message();
        msg.what = MSG_LOGIN;
        msg.obj = plat;
        UIHandler.sendMessage(msg, ShareSDKUtils.this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_USERID_FOUND: {
                showInfo(R.string.userid_found);
            }
            break;
            case MSG_AUTH_CANCEL: {
                showInfo(R.string.auth_cancel);
                if (listener != null) {
                    listener.thirdPartyLoginFail();
                }
            }
            break;
            case MSG_AUTH_ERROR: {
                showInfo(R.string.auth_error);
                if (listener != null) {
                    listener.thirdPartyLoginFail();
                }
            }
            break;
            case MSG_AUTH_COMPLETE: {
                // A complete message without a payload stops early without notifying the listener.
                if (msg.obj == null){
                    return false;
                }
                Object[] objs = (Object[]) msg.obj;
                Platform platform = (Platform) objs[0];
                // Unchecked cast that relies on onComplete having stored the map at index 1.
                HashMap<String, Object> res = (HashMap<String, Object>) objs[1];
                if (listener != null) {
                    listener.thirdPartyLoginResult(platform, res);
                }
            }
            break;
            default:
                break;
        }
        // Returning false tells Handler.Callback that the message was not consumed.
        return false;
    }

    private void showInfo(int resId) {
        ToastUtils.show(UIUtils.getContext(), ResUtils.string(resId));
    }

    public interface ThirdPartyLoginListener{
        void thirdPartyLoginResult(Platform platform, HashMap<String, Object> result);

        void thirdPartyLoginFail();
    }
}
