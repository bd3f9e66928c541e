/*
 * Receives WeChat payment results and passes them to the rest of the app. The activity creates the
 * WeChat API object with the app ID and lets it parse the launching intent, which calls back into
 * onResp. A payment response becomes a result tag, is sent as a local WX_PAY broadcast, and the
 * activity then finishes. Other response types are ignored and leave the activity open.
 */
package com.pellatra.silver.o2o.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.pellatra.core.comment.CoreConstants;
import com.pellatra.core.comment.pay.ThirdPartyPaymentUtils.PayResultTag;
import com.pellatra.silver.o2o.Constants;
import com.pellatra.silver.o2o.R;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;

/**
 * 微信支付回调EntryActivity
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private LocalBroadcastManager mWXBc;

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxpay_result);
        mWXBc = LocalBroadcastManager.getInstance(this);
        api = WXAPIFactory.createWXAPI(new WeakReference<Context>(this).get(),
                Constants.WX_APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The stored intent is replaced so later getIntent calls see the newest one, then it is
        // parsed like the first.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // 5：微信支付
        if (resp.getType() == 5) {
            // Result codes are mapped as follows: -1 becomes FAIL, -2 becomes CANCEL, and anything
            // else, 0 included, becomes SUCCESS.
            int errCode = PayResultTag.SUCCESS;
            if (resp.errCode == -1) {
                errCode = PayResultTag.FAIL;
            } else if (resp.errCode == -2) {
                errCode = PayResultTag.CANCEL;
            }
            Intent intent = new Intent(CoreConstants.Actions.WX_PAY);
            intent.putExtra(CoreConstants.Keys.PAY_RESULT_TAG, errCode);
            // This is a local broadcast, so only receivers registered in this process get the
            // result tag.
            mWXBc.sendBroadcast(intent);
            finish();
        }
    }
}
