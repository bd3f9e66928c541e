/*
 * Drives the user profile settings screen: it fills the rows from UserCache, re-reads verification
 * and Ali binding state on every resume, and sends row taps to other screens or presenters. Avatar
 * changes run as a chain: a picked or camera image is cropped, the crop output is compressed and
 * uploaded, onUpload sends the uploaded path to UpdateUserInfoPresenter, and onResult then caches
 * that path and redraws the avatar. The Ali bind and the Wx unbind share one SMS verification pop,
 * and the unBindWx flag, set before the pop is shown, decides which presenter popConfirmBind
 * calls. Presenter replies come back through the implemented view callbacks, and onResult tells
 * them apart by the presenter's simple class name.
 */
package com.pellatra.core.comment.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.customize.module.base.arouter.ARouterUtils;
import android.customize.module.base.utils.DialogUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.common.utils.FileUtils;
import com.android.common.utils.ImageFactory;
import com.android.common.utils.PictureGrabbing;
import com.android.common.utils.StringFormatUtils;
import com.android.common.utils.UIUtils;
import com.android.common.utils.glide.GlideHelper;
import com.android.rx.retrofit.mvp.IOkBaseView;
import com.android.rx.retrofit.upload.UploadUtils;
import com.pellatra.core.comment.AppConfig;
import com.pellatra.core.comment.activity.SimpleEditActivity;
import com.pellatra.core.comment.address.AddressActivity;
import com.pellatra.core.comment.base.BaseActivity;
import com.pellatra.core.comment.bean.Picture;
import com.pellatra.core.comment.bean.User;
import com.pellatra.core.comment.bean.UserVerify;
import com.pellatra.core.comment.bind.AliBindInfoPresenter;
import com.pellatra.core.comment.bind.BindAliPresenter;
import com.pellatra.core.comment.bind.BindReq;
import com.pellatra.core.comment.bind.IBindInfoView;
import com.pellatra.core.comment.bind.UnBindWxPresenter;
import com.pellatra.core.comment.certification.CertificationActivity;
import com.pellatra.core.comment.certification.CheckVerifyPresenter;
import com.pellatra.core.comment.certification.VerifyState;
import com.pellatra.core.comment.pay.ThirdPartyPaymentUtils;
import com.pellatra.core.comment.popwindow.VerifySmsCodePop;
import com.pellatra.core.comment.sms.CashSmsPresenter;
import com.pellatra.core.comment.sms.ISmsCodeView;
import com.pellatra.core.comment.upload.IUploadView;
import com.pellatra.core.comment.upload.UploadPicturesPresenter;
import com.pellatra.core.comment.utils.GlideOptionUtils;
import com.pellatra.core.comment.view.SettingCenterItem;
import com.pellatra.silver.o2o.R;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.util.List;

/**
 * Opened through this router path; each implemented interface is the callback target for a
 * presenter or helper that this screen creates with itself as the view.
 */
@Route(path = "/CoreComment/userInfo")
public class UserInfoActivity extends BaseActivity implements IOkBaseView,
        DialogUtils.OnConfirmListener, IUploadView,
        CheckVerifyPresenter.IVerifyStateView,
        IBindInfoView, ThirdPartyPaymentUtils.AliAuth, VerifySmsCodePop.IVerifySmsCodePop,
        ISmsCodeView {

    @BindView(R.id.settingAvatar)
    SettingCenterItem mAvatar;
    @BindView(R.id.settingAccount)
    SettingCenterItem mAccount;
    @BindView(R.id.settingNickname)
    SettingCenterItem mNickname;
    @BindView(R.id.settingSex)
    SettingCenterItem mSex;
    @BindView(R.id.settingPasswd)
    SettingCenterItem mPassword;
    @BindView(R.id.settingCertification)
    SettingCenterItem mVerify;
    @BindView(R.id.bind_alipay)
    SettingCenterItem mBindAli;
    @BindView(R.id.unbind_wx)
    SettingCenterItem mUnBindWx;
    /**
     * One SMS-code pop, created in initSuccessView and reused for both the Ali bind and the Wx
     * unbind; it calls back getSmsCode and popConfirmBind.
     */
    VerifySmsCodePop mPop;

    /**
     * Photo file read back when the camera result (REQUEST_CAMERA) arrives; deleted once the
     * cropped copy has gone to upload.
     */
    private File tempFile;
    /**
     * Approval status from the last CheckVerifyPresenter reply; stays -1 until the first reply
     * arrives.
     */
    int verifyState = -1;
    /**
     * First picture of the last successful upload; onResult reads it to build the cached head URL
     * once the profile update succeeds.
     */
    private Picture uploadPicture;
    ThirdPartyPaymentUtils utils;
    /**
     * Id handed over by onAliAuthSuccess and sent as alipayId when the SMS code is confirmed for
     * binding.
     */
    String aliUserId;
    /**
     * Tells popConfirmBind which action the shared pop confirms: true after the unbind row is
     * tapped, false after Ali auth succeeds.
     */
    private boolean unBindWx;


    @Override
    public int onLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle(R.string.setting_user_info);
        // The bind and unbind rows are only made visible in the store version type; in other
        // versions they keep whatever visibility the layout gives them.
        if (AppConfig.getVersionType() == AppConfig.VERSION_TYPE_STORE) {
            mBindAli.setVisibility(View.VISIBLE);
            mUnBindWx.setVisibility(View.VISIBLE);
        }
        mAvatar.setImageVisible();
        mAvatar.setImgInvisible();
        mAvatar.setImgResource(R.drawable.default_avatar);
        mAccount.setInfo(StringFormatUtils.formatMobileStr(UserCache.getUsername()));
        // A fixed mask is shown instead of any stored value.
        mPassword.setInfo("••••••");
        refreshAvatar();
        mPop = new VerifySmsCodePop(this, this);
    }

    private void checkVerify() {
        new CheckVerifyPresenter(this).request(null);
    }

    @Override
    public void onVerifyState(UserVerify userVerify, String msg) {
        verifyState = userVerify.getApproveStatus();
        mVerify.setInfo(VerifyState.verifyDescription(verifyState));
    }

    @Override
    public void onVerifyStateFail(String errMsg) {
        ShowInfo(R.string.promote_query_verify_fail);
    }

    @Override
    protected void onResume() {
        // Sex and nickname are re-read from the cache here so values changed while another screen
        // was open show on return; verification and bind state are queried again on every resume
        // as well.
        super.onResume();
        mSex.setInfo(UserCache.getSex());
        mNickname.setInfo(UserCache.getNickname());
        checkVerify();
        refreshBindInfo();
    }

    @OnClick(R.id.settingLogout)
    void onLogout(View v) {
        dialogUtils.createDialog(getString(R.string.logout), getString(R.string.exit_login_des));
        dialogUtils.setOnConfirmClickListener(this);
    }

    @OnClick(R.id.bind_alipay)
    void getBindAliPayInfo(View v) {
        // The loading indicator stays up through the auth round trip until onBindInfoErr,
        // onAliAuthSuccess or onAliAuthFail hides it.
        showLoading();
        new AliBindInfoPresenter(this).request(null);
    }

    @OnClick(R.id.unbind_wx)
    void unBindWx (View v) {
        // Set before the pop is shown so that popConfirmBind routes the entered code to
        // UnBindWxPresenter.
        unBindWx = true;
        mPop.show("需要验证您的身份",null,null);
    }

    @Override
    public void onBindInfo(String bindInfo) {
        // The payment helper is created once, reused for later bind attempts, and released in
        // onSubDestroy.
        if (utils == null) {
            utils = new ThirdPartyPaymentUtils(this, this);
        }
        utils.awakenAliAuth(bindInfo);
    }

    @Override
    public void onSubDestroy() {
        super.onSubDestroy();
        if (utils != null) {
            utils.destroy();
        }
    }

    @Override
    public void onBindInfoErr(String errMsg) {
        hideLoading();
        ShowInfo(errMsg);
    }

    @Override
    public void onAliAuthSuccess(String authCode, String success, String alipayId) {
        hideLoading();
        // Switches the shared pop to the bind action; aliUserId can be stored after show because
        // popConfirmBind only runs once a code is entered.
        unBindWx = false;
        mPop.show("需要验证您的身份", null);
        aliUserId = alipayId;
    }

    @Override
    public void onAliAuthFail(String errMsg) {
        hideLoading();
        ShowInfo(errMsg);
    }

    @Override
    public void onConfirmClick(DialogInterface dialog, int which) {
        // Confirming the logout dialog clears the login through AppConfig and closes this screen.
        AppConfig.logout(this);
        finish();
    }

    private void refreshAvatar() {
        String headUrl = UserCache.getHeadUrl();
        // A null or empty cached URL falls back to the default avatar drawable.
        if (!TextUtils.isEmpty(headUrl)) {
            GlideHelper.displayImage(this, headUrl, mAvatar.getImgView(),
                    GlideOptionUtils.getCircleUserOption());
        } else {
            mAvatar.setImgResource(R.drawable.default_avatar);
        }
    }

    @OnClick(R.id.settingAvatar)
    void chooseAvatar(View v) {
        PictureGrabbing.openDialogForImage(this);
    }

    @OnClick(R.id.settingCertification)
    void goVerify(View v){
        UIUtils.openActivityForResult(this, CertificationActivity.class);
    }

    @OnClick({R.id.settingPasswd, R.id.settingNickname, R.id.settingSex, R.id.settingAddress})
    void onViewClick(View v) {
        String path = null;
        Class cls = null;
        // Only the password row goes through a router path; the other rows open activity classes,
        // cls is checked first, and an id matching no case leaves both null so nothing opens.
        switch (v.getId()) {
            case R.id.settingPasswd:
                path = "/CoreComment/forgetPasswordStep1";
                break;
            case R.id.settingNickname:
                cls = SimpleEditActivity.class;
                break;
            case R.id.settingSex:
                cls = SelectSexActivity.class;
                break;
            case R.id.settingAddress:
                cls = AddressActivity.class;
                break;
        }
        if (cls != null) {
            UIUtils.openActivityForResult(this, cls);
        } else if (!TextUtils.isEmpty(path)) {
            ARouterUtils.navigationForResult(path, this);
        }
    }

    @OnClick(R.id.settingAccount)
    void rebindPhone(View v) {
        ARouterUtils.navigationForResult("/StoreClient/rebindPhone", this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 118 表示需要重新登录，UserCache.getLoginState() 为当前登录状态
         */
        if (118 == resultCode && !UserCache.getLoginState()) {
            finish();
        }
        // Every image step needs RESULT_OK, so a cancelled picker, camera or crop leaves the
        // avatar as it was.
        if (resultCode == RESULT_OK) {
            // A picked image: its URI is passed straight to the crop, whose result comes back as
            // REQUEST_CROP.
            if (requestCode == PictureGrabbing.REQUEST_GALLERY) {
                if (data != null) {
                    PictureGrabbing.crop(PictureGrabbing.getMatisseUri(data), PictureGrabbing.REQUEST_CROP, this);
                }
            } else if (requestCode == PictureGrabbing.REQUEST_CAMERA) {
                // The photo is read back from the fixed PHOTO_FILE_NAME in external storage, not
                // from data, and that file is what gets cropped.
                if (FileUtils.isSDCardAvailable()) {
                    tempFile = new File(Environment.getExternalStorageDirectory(),
                            PictureGrabbing.PHOTO_FILE_NAME);
                    PictureGrabbing.crop(Uri.fromFile(tempFile), PictureGrabbing.REQUEST_CROP, this);
                } else {
                    ShowInfo("未找到存储卡，无法存储照片");
                }
            } else if (requestCode == PictureGrabbing.REQUEST_CROP) {
                // A crop result without data is ignored.
                if (data == null) return;
                // Any exception while reading, compressing or starting the upload is only printed,
                // and tempFile is then left in place.
                try {
                    Uri uri = Crop.getOutput(data);
                    File file = ImageFactory.compressPic(uri.getPath());
                    uploadPic(file);
                    if (tempFile != null)
                        tempFile.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

    }

    /**
     * Starts the upload; the outcome arrives in onUpload or onUploadFail.
     */
    private void uploadPic(File file) {
        // 上传图片
        new UploadPicturesPresenter(null, this).request(UploadUtils.getUploadInfo(file));
    }

    @Override
    public void onResult(String key, String message, boolean success) {
        // The bind and unbind keys are matched first; any other key counts as the avatar profile
        // update started in onUpload.
        if (BindAliPresenter.class.getSimpleName().equals(key)) {
            hideLoading();
            if (success) {
                ShowInfo("绑定成功");
                mPop.dismiss();
                UserCache.setAliBind(true);
                refreshBindInfo();
            } else {
                ShowInfo("绑定失败");
            }
            // The code button is reset after either outcome, while the pop is only dismissed on
            // success.
            mPop.resetGetCode();
        } else if (UnBindWxPresenter.class.getSimpleName().equals(key)){
            // Unbinding shows the server's message and closes the pop whether it succeeded or not.
            hideLoading();
            ShowInfo(message);
            mPop.dismiss();
            mPop.resetGetCode();
        } else if (success) {
            // The head URL is path plus "/" plus name, e.g. path "a/b" and name "c.jpg" give
            // "a/b/c.jpg"; when uploadPicture is null the avatar is redrawn from the old cached
            // URL.
            if (uploadPicture != null) {
                UserCache.setHeadUrl(uploadPicture.getPath() + "/" + uploadPicture.getName());
            }
            refreshAvatar();
        } else {
            ShowInfo("上传失败");
        }
    }

    private void refreshBindInfo(){
        // Reads only the cached flag and sends no request; it is updated by a successful bind in
        // onResult.
        if (UserCache.getAliBind()) {
            mBindAli.setInfo("已绑定");
        } else {
            mBindAli.setInfo("未绑定");
        }
    }

    @Override
    public void onUpload(String root, List<Picture> pictures) {
        // Only the first picture is used; an empty list sends no profile update and leaves the
        // avatar unchanged.
        if (!pictures.isEmpty()) {
            uploadPicture = pictures.get(0);
            User user = new User();
            user.setHeadPhoto(uploadPicture.getPath() + "/" + uploadPicture.getName());
            new UpdateUserInfoPresenter(this).request(user);
        }
    }

    @Override
    public void onUploadFail(String msg) {
        ShowInfo(msg);
    }

    @Override
    public void getSmsCode() {
        // The code is requested for the cached username, the same value that mAccount displays.
        new CashSmsPresenter(this).request(UserCache.getUsername());
    }

    @Override
    public void popConfirmBind(String code) {
        // Loading is hidden in onResult when the matching presenter key comes back.
        showLoading();
        BindReq req = new BindReq();
        req.smsCode = code;
        // The unbind request carries only the SMS code, while the bind also carries the id saved
        // in onAliAuthSuccess.
        if (unBindWx) {
            new UnBindWxPresenter(this).request(req);
        } else {
            req.alipayId = aliUserId;
            new BindAliPresenter(this).request(req);
        }
    }

    @Override
    public void onSmsCode(boolean success, String errMessage, String code) {
        if (!success) {
            // Falls back to a generic message when the reply gives none.
            ShowInfo(TextUtils.isEmpty(errMessage) ? "发送失败" : errMessage);
        } else {
            ShowInfo("发送成功");
            // The code button only changes state after a successful send.
            mPop.changeSmsCodeBtn();
        }

    }
}
