/*
 * Shows the user's personal QR code together with their avatar. On start it shows a loading
 * indicator and asks AppSharePresenter for the share config, which answers through the IShareView
 * callbacks. On success, the config URL is encoded into a QR bitmap and the cached avatar URL is
 * loaded with a circle option. A null config or an error shows a failure message.
 */
package com.pellatra.core.comment.activity;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.common.utils.ScreenUtil;
import com.android.common.utils.glide.GlideHelper;
import com.google.zxing.client.android.costom.EncodingHandler;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.R2;
import com.pellatra.core.comment.base.BaseActivity;
import com.pellatra.core.comment.bean.AppShareConfig;
import com.pellatra.core.comment.share.AppSharePresenter;
import com.pellatra.core.comment.share.IShareView;
import com.pellatra.core.comment.user.UserCache;
import com.pellatra.core.comment.utils.GlideOptionUtils;

/**
 * 个人二维码
 */
@Route(path = "/CoreComment/qr/qrCode")
public class QRCodeActivity extends BaseActivity implements IShareView {

    @BindView(R2.id.img_qr_code)
    ImageView mQr;
    @BindView(R2.id.avatar)
    ImageView mAvatar;

    @Override
    public int onLayoutId() {
        return R.layout.activity_qrcode;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle(R.string.setting_QR);
        showLoading();
        // The request carries no body. The loading indicator stays up until onShareInfo or onShareErr is called.
        new AppSharePresenter(this).request(null);
    }

    @Override
    public void onShareInfo(AppShareConfig config) {
        hideLoading();
        // A successful callback can still carry a null config, which is handled the same way as an
        // error.
        if (config != null) {
            GlideHelper.displayImage(this, UserCache.getHeadUrl(), mAvatar, GlideOptionUtils.getCircleUserOption());
            // The screen width in pixels is passed as the QR size; for example, a 1080-pixel-wide
            // screen passes 1080.
            mQr.setImageBitmap(EncodingHandler.createQRCode(config.getUrl(), ScreenUtil.getInstance(this).getScreenWidth()));
        } else {
            ShowInfo("分享链接获取失败");
        }
    }

    @Override
    public void onShareErr(String msg) {
        // Both callbacks hide the loading indicator, so it is dismissed whichever way the request
        // ends.
        hideLoading();
        ShowInfo("分享链接获取失败");
    }
}
