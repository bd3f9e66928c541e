/*
 * Starts WeChat, Alipay pay/auth and UnionPay flows and turns each SDK's result into calls on a
 * ThirdPartPayResult or AliAuth listener. WeChat is started with awakenWxPay, but its result only
 * comes back through the local broadcast receiver set up by registerWxBroadcast, so that must be
 * registered first. Each Alipay call runs the blocking SDK call on a new thread and posts the
 * result map to AliHandler. AliHandler parses the map into static fields and dispatches on the
 * status. The listeners and the parsed values are static, so every instance shares them and the
 * most recent constructor's listener wins until destroy clears it.
 */
package com.pellatra.core.comment.pay;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.android.http.utils.GsonUtil;
import com.pellatra.core.comment.CoreConstants;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Map;

public class ThirdPartyPaymentUtils {

    /**
     * Set by the pay constructor and read by the receiver, AliHandler and the UnionPay methods.
     * Being static, one instance's destroy silences callbacks for all instances.
     */
    private static ThirdPartPayResult mThirdPartPayResult;
    /**
     * Set by the auth constructor and read only by the SDK_AUTH_FLAG branch of AliHandler.
     */
    private static AliAuth mAliAuth;

    /**
     * Kept so a later registerWxBroadcast or destroy can unregister the same receiver.
     */
    private LocalBroadcastManager mWXBc;
    private BroadcastReceiver mWXPayReceiver;
    private Context mContext;
    /**
     * Message.what codes that tell AliHandler whether a posted map is a pay result or an auth
     * result.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * new Handler() binds to the Looper of the constructing thread, so the instance must be built
     * on a Looper thread, normally the main thread. Alipay callbacks then run on that thread.
     */
    private AliHandler mHandler = new AliHandler();
    /**
     * Last values parsed from an Alipay map. Pay and auth parsing write the same three fields, so
     * a map lacking a key leaves the value from the previous call in place.
     */
    private static String resultStatus;
    private static String result;
    private static String memo;
    /**
     * Auth fields filled by AliAuthHandle from the "result" string and read right after it in
     * AliHandler.
     */
    private static String aliPayOpenId;
    private static String authCode;
    private static String resultCode;
    private static String userId;

    /**
     * Although written through this, the listener lands in a static field shared by all instances.
     */
    public ThirdPartyPaymentUtils(Context context, ThirdPartPayResult thirdPartPayResult) {
        this.mContext = context;
        this.mThirdPartPayResult = thirdPartPayResult;
    }

    /**
     * Auth variant. It leaves mThirdPartPayResult as it was, so a pay listener from an earlier
     * instance stays active.
     */
    public ThirdPartyPaymentUtils(Context context, AliAuth aliAuth) {
        this.mContext = context;
        this.mAliAuth = aliAuth;
    }

    /**
     * Expects a JSON object string with appid, partnerid, prepayid, noncestr, timestamp, package
     * and sign keys. An unparseable string or a missing appid reports onPayFail without
     * onPayFinally. Success is never signalled here, only through the broadcast receiver.
     */
    public void awakenWxPay(String payInfo) {
        Map<String, Object> map = GsonUtil.jsonToMaps(payInfo);
        if (map == null) {
            if (mThirdPartPayResult != null) {
                mThirdPartPayResult.onPayFail();
            }
            return;
        }

        Object oAppId = map.get("appid");
        if (oAppId == null) {
            if (mThirdPartPayResult != null) {
                mThirdPartPayResult.onPayFail();
            }
            return;
        }

        // Each map value is cast to String, so a value that is not a String in the parsed map
        // throws ClassCastException.
        String appId = (String) oAppId;
        IWXAPI wxapi = WXAPIFactory.createWXAPI(mContext, appId);
        wxapi.registerApp(appId);
        // When WeChat is missing, the listener gets notInstalledWx only: no onPayFail and no
        // onPayFinally.
        if (wxapi.isWXAppInstalled()) {
            PayReq req = new PayReq();
            req.appId = appId;
            req.partnerId = (String) map.get("partnerid");
            req.prepayId = (String) map.get("prepayid");
            req.nonceStr = (String) map.get("noncestr");
            req.timeStamp = (String) map.get("timestamp");
            req.packageValue = (String) map.get("package");
            req.sign = (String) map.get("sign");
            req.extData = "app data"; // optional
            // 在支付之前，如果应用没有注册到微信，应该先调用IWXMsg.registerApp将应用注册到微信
            wxapi.sendReq(req);
        } else {
            if (mThirdPartPayResult != null) {
                mThirdPartPayResult.notInstalledWx();
            }
        }
    }

    /**
     * 微信支付回调
     */
    public void registerWxBroadcast() {
        // The WeChat result arrives as a local "action_wx_pay" broadcast. A missing pay_result_tag
        // counts as SUCCESS. An unknown tag triggers no outcome callback, but onPayFinally still
        // runs. Calling this again replaces the earlier receiver.
        if (mWXBc != null && mWXPayReceiver != null) {
            mWXBc.unregisterReceiver(mWXPayReceiver);
        }
        mWXPayReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // With no listener, for example after destroy, the broadcast is ignored entirely.
                if (mThirdPartPayResult != null) {
                    int result = intent.getIntExtra(CoreConstants.Keys.PAY_RESULT_TAG,
                            PayResultTag.SUCCESS);
                    if (PayResultTag.SUCCESS == result) {
                        mThirdPartPayResult.onPaySuccess();
                    } else if (PayResultTag.CANCEL == result) {
                        mThirdPartPayResult.onPayCancel();
                    } else if (PayResultTag.FAIL == result) {
                        mThirdPartPayResult.onPayFail();
                    }
                    mThirdPartPayResult.onPayFinally();
                }
            }
        };
        // A LocalBroadcastManager receiver only hears broadcasts sent inside this app's process.
        mWXBc = LocalBroadcastManager.getInstance(mContext);
        mWXBc.registerReceiver(mWXPayReceiver,
                new IntentFilter(CoreConstants.Actions.WX_PAY));
    }

    /**
     * Clears the static listeners, which affects every instance, so later Alipay results are
     * dropped by AliHandler's null checks. If registerWxBroadcast was never called, mWXBc is null
     * and no unregistering happens.
     */
    public void destroy() {
        if (mWXBc != null) {
            mWXBc.unregisterReceiver(mWXPayReceiver);
        }
        mThirdPartPayResult = null;
        mAliAuth = null;
    }

    /**
     * 唤醒阿里支付
     *
     * @param orderInfo
     */
    public void awakenAliPay(final String orderInfo) {
        // mContext must be an Activity, or the cast throws on the worker thread. payV2 blocks
        // until the user leaves the Alipay screen, and its map is posted to mHandler as
        // SDK_PAY_FLAG.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask((Activity) mContext);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        // Every call starts a new thread. Two quick calls run two payments, each posting its own
        // message.
        payThread.start();
    }

    /**
     * 支付宝授权
     *
     * @param orderInfo
     */
    public void awakenAliAuth(final String orderInfo) {
        // Same pattern as awakenAliPay, using authV2 and posting as SDK_AUTH_FLAG.
        Runnable authRunnable = () -> {
            AuthTask authTask = new AuthTask((Activity) mContext);
            Map<String, String> result = authTask.authV2(orderInfo, true);
            Message msg = new Message();
            msg.what = SDK_AUTH_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };

        //必须异步调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * Static, and reads only static fields, so it holds no reference to the ThirdPartyPaymentUtils
     * that created it.
     */
    static class AliHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // With no pay listener the map is not parsed, so the static fields keep their
                    // earlier values.
                    if (mThirdPartPayResult == null) {
                        return;
                    }

                    @SuppressWarnings("unchecked")
                    Map<String, String> payResult = (Map<String, String>) msg.obj;

                    AliPayResultHandle(payResult);  //解析并赋值
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 支付成功
                        mThirdPartPayResult.onPaySuccess();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // Status mapping: 9000 calls onPaySuccess, 8000 calls onPayWillConfirm,
                        // 6001 calls onPayCancel, and anything else, for example 4000, calls
                        // onPayFail.
                        mThirdPartPayResult.onPayWillConfirm();
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        // 支付取消
                        mThirdPartPayResult.onPayCancel();
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        mThirdPartPayResult.onPayFail();
                    }
                    // Runs after whichever outcome fired, so each pay message produces exactly one
                    // outcome callback plus onPayFinally.
                    mThirdPartPayResult.onPayFinally();
                    break;
                }
                case SDK_AUTH_FLAG: {
                    if (mAliAuth == null) {
                        return;
                    }
                    @SuppressWarnings("unchecked")
                    Map<String, String> authResult = (Map<String, String>) msg.obj;
                    // autoSign is true, so surrounding double quotes are stripped from the parsed
                    // values. Success needs both resultStatus 9000 and result_code 200; any other
                    // pair calls onAliAuthFail with a fixed message.
                    AliAuthHandle(authResult, true);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(resultCode, "200")) {
                        // 授权成功
                        mAliAuth.onAliAuthSuccess(aliPayOpenId, authCode, userId);
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能操作失败
                        mAliAuth.onAliAuthFail("授权失败");
                    }
                    break;
                }
            }
        }
    }

    /**
     * Copies only resultStatus, result and memo out of the SDK map and ignores other keys. On a
     * null map with a listener set, it reports onPayFail itself and returns before the loop.
     */
    private static void AliPayResultHandle(Map<String, String> payResult) {
        if (payResult == null && mThirdPartPayResult != null) {
            mThirdPartPayResult.onPayFail();
            return;
        }
        for (String key : payResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = payResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = payResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = payResult.get(key);
            }
        }
    }

    /**
     * Returns the text between the first "key={" and the last "}". For example, result
     * "x=1&k={abc}" with key "k" gives "abc".
     */
    private String gatPayValue(String result, String key) {
        String aliOrderTag = key + "={";
        return result.substring(result.indexOf(aliOrderTag) + aliOrderTag.length(),
                result.lastIndexOf("}"));
    }

    /**
     * Does the same three-key copy as the pay parser, then reads four fields out of the "result"
     * string. That string is &-separated key=value pairs.
     */
    private static void AliAuthHandle(Map<String, String> authResult, boolean autoSign) {
        if (authResult == null) {
            return;
        }
        for (String key : authResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = authResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = authResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = authResult.get(key);
            }
        }
        // Example: "result_code=200&auth_code=abc" splits into two pieces, and each piece is
        // matched below by its key prefix.
        String[] resultStr = result.split("&");
        for (String str : resultStr) {
            // The cut prefixes include "=", while the startsWith tests below omit it. So
            // "auth_code=abc" matches, and cutting 10 characters leaves "abc".
            String aliOpenId = "alipay_open_id=";
            String auCode = "auth_code=";
            String resultCodePart = "result_code=";
            String userIdPart = "user_id=";
            if (str.startsWith("alipay_open_id")) {
                aliPayOpenId = removeBrackets(getAuthValue(aliOpenId, str), autoSign);
            } else if (str.startsWith("auth_code")) {
                authCode = removeBrackets(getAuthValue(auCode, str), autoSign);
            } else if (str.startsWith("result_code")) {
                resultCode = removeBrackets(getAuthValue(resultCodePart, str), autoSign);
            } else if (str.startsWith("user_id")) {
                userId = removeBrackets(getAuthValue(userIdPart, str), autoSign);
            }
        }
    }

    /**
     * Drops the first prefix.length() characters without checking that they equal the prefix.
     * Callers guarantee the match with their startsWith test.
     */
    private static String getAuthValue(String prefix, String authResult) {
        return authResult.substring(prefix.length(), authResult.length());
    }

    /**
     * When autoSign is false, or the value is null or empty, the value is returned unchanged.
     * Otherwise at most one leading and one trailing double quote are removed, so "\"42\"" becomes
     * 42.
     */
    private static String removeBrackets(String authResult, boolean autoSign) {
        if (!autoSign) {
            return authResult;
        }
        String value = authResult;
        if (!TextUtils.isEmpty(value)) {
            if (value.startsWith("\"")) {
                // A double quote has no special meaning in a regex, so replaceFirst simply drops
                // the first character here.
                value = value.replaceFirst("\"", "");
            }
            if (value.endsWith("\"")) {
                value = value.substring(0, value.length() - 1);
            }
        }
        return value;
    }

    /**
     * 唤醒银联支付
     *
     * @param tn
     */
    public void awakenUnionPay(String tn) {
        // An empty or null token reports onPayFail, without onPayFinally, but only when a listener
        // is set.
        if ((TextUtils.isEmpty(tn)) && mThirdPartPayResult != null) {
            mThirdPartPayResult.onPayFail();
            return;
        }
    }

    /**
     * Matches "success", "fail" and "cancel" ignoring case. Any other string fires only
     * onPayFinally, and a null result throws NullPointerException.
     */
    public void UnionPayResultHandle(String result) {
        if (mThirdPartPayResult == null) {
            return;
        }
        /**
         * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
         */
        if (result.equalsIgnoreCase("success")) {
            // 支付成功
            mThirdPartPayResult.onPaySuccess();
        } else if (result.equalsIgnoreCase("fail")) {
            // 支付失败
            mThirdPartPayResult.onPayFail();
        } else if (result.equalsIgnoreCase("cancel")) {
            // 支付取消
            mThirdPartPayResult.onPayCancel();
        }
        // Always called once a listener is present, whichever branch matched.
        mThirdPartPayResult.onPayFinally();
    }

    /**
     * 第三方支付完成之后的回调
     */
    public interface ThirdPartPayResult {
        /**
         * 您还未安装微信,请安装微信
         */
        void notInstalledWx();

        /**
         * 支付成功
         */
        void onPaySuccess();

        /**
         * 支付取消
         */
        void onPayCancel();

        /**
         * 支付失败
         */
        void onPayFail();

        /**
         * 支付完成(不管失败,成功,取消...)
         */
        void onPayFinally();

        /**
         * 需要进一步确定
         */
        void onPayWillConfirm();
    }

    /**
     * Success receives the open id, auth code and user id parsed from the Alipay auth result with
     * quotes removed.
     */
    public interface AliAuth {

        void onAliAuthSuccess(String aliPayOpenId, String authCode, String userId);

        void onAliAuthFail(String message);

    }

    /**
     * Values expected in the pay_result_tag extra of the WeChat broadcast. A missing extra is read
     * as SUCCESS.
     */
    public static final class PayResultTag {
        public static final int SUCCESS = 1;

        public static final int CANCEL = 2;

        public static final int FAIL = 3;
    }

}
