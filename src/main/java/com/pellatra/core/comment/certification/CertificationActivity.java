/*
 * Runs identity verification. On start it asks the server for the current verify state, then
 * either shows the stored name, number and ID photos read-only or opens the form for OCR capture.
 * OCR callbacks fill in the name and number and keep compressed front and back image files in two
 * maps. Commit validates the inputs and uploads the front image; the back image is uploaded from
 * the front's success callback, and the UserVerify is submitted to the first-time or re-verify
 * endpoint from the back's. Any upload failure hides the loading view and ends the chain, and a
 * successful submit closes the screen with a Refresh result.
 */
package com.pellatra.core.comment.certification;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.common.utils.ImageFactory;
import com.android.common.utils.glide.GlideHelper;
import com.android.rx.retrofit.mvp.IOkBaseView;
import com.android.rx.retrofit.upload.UploadInfo;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.util.OcrWrapper;
import com.pellatra.core.comment.CoreConstants;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.activity.PhotoViewActivity;
import com.pellatra.core.comment.base.BaseActivity;
import com.pellatra.core.comment.bean.Picture;
import com.pellatra.core.comment.bean.UserVerify;
import com.pellatra.core.comment.upload.IUploadView;
import com.pellatra.core.comment.upload.UploadPicturesPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/CoreComment/user/certification")
public class CertificationActivity extends BaseActivity implements IUploadView, IOkBaseView, OcrWrapper.OcrResult, OcrWrapper.OcrIdCardResult, CheckVerifyPresenter.IVerifyStateView {
    /**
     * These keys name both the map entries and the upload tags, and onUpload tells the two uploads
     * apart by them, so they must differ.
     */
    private static final String KEY_BACK = "key_back";
    private static final String KEY_FRONT = "frontImg";

    @BindView(R.id.certification_personal_photograph_back)
    TextView mBackBtn;

    @BindView(R.id.certification_personal_commit)
    TextView mCommit;

    @BindView(R.id.certification_personal_idcard_back)
    ImageView mIvIdCardBack;

    @BindView(R.id.certification_personal_idcard_positive)
    ImageView mIvIdCardPositive;

    @BindView(R.id.verified_name)
    EditText mName;

    @BindView(R.id.verified_number)
    EditText mNumber;

    @BindView(R.id.certification_personal_photograph_positive)
    TextView mPositiveBtn;
    /**
     * Created in onVerifyState only for editable states. It stays null in the read-only states or
     * when the state check fails, and capture taps then do nothing.
     */
    private OcrWrapper ocrWrapper;
    /**
     * Holds the remote front and back photo URLs in that order, so index 0 and 1 passed to
     * PhotoViewActivity.open select front and back. It is set only in the read-only states.
     */
    ArrayList<String> photo;
    /**
     * True only after the check returned REFUSE_VERIFY; it selects UserVerifyAgainPresenter over
     * UserVerifyPresenter.
     */
    private boolean verifyAgain;
    /**
     * Each map holds at most one entry, under KEY_FRONT or KEY_BACK, and a new OCR capture
     * replaces the old file.
     */
    private Map<String, File> front_imageMap = new HashMap<>();
    private Map<String, File> back_imageMap = new HashMap<>();
    /**
     * Holds -1 until the status check returns; APPLY_VERIFY and AGREE_VERIFY lock the form into
     * view-only mode.
     */
    int verifyState = -1;
    /**
     * These carry state across the async upload chain. trueName and idCardStr are captured at
     * commit, and imageFrontUrl is set between the two uploads; all three are read when the back
     * upload returns.
     */
    private String imageFrontUrl = null;
    private String idCardStr = null;
    private String trueName = null;

    @Override
    public int onLayoutId() {
        return R.layout.activity_certification_personal;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle("实名认证");
        this.mName.clearFocus();
        this.mNumber.clearFocus();
        // The form stays in its initial layout state until onVerifyState or onVerifyStateFail
        // runs. Both hide the loading view shown here.
        checkVerify();
    }

    private void checkVerify() {
        showLoading();
        // The state check takes no parameter, so null is passed. The one-argument constructor
        // makes the result arrive with a null tag.
        new CheckVerifyPresenter(this).request(null);
    }

    @Override
    public void onVerifyState(UserVerify userVerify, String tag) {
        hideLoading();
        this.verifyState = userVerify.getApproveStatus();
        // In states APPLY_VERIFY and AGREE_VERIFY the stored name, number and photos are shown
        // read-only and commit is disabled.
        if (VerifyState.AGREE_VERIFY == this.verifyState || VerifyState.APPLY_VERIFY == this.verifyState) {
            this.mName.setEnabled(false);
            this.mName.setLongClickable(false);
            this.mName.setText(userVerify.getRealName());
            this.mNumber.setEnabled(false);
            this.mNumber.setText(userVerify.getNumber());
            this.mCommit.setEnabled(false);
            this.mCommit.setText(VerifyState.verifyDescription(this.verifyState));
            GlideHelper.displayImage(this, userVerify.getFrontPhoto(), this.mIvIdCardPositive);
            GlideHelper.displayImage(this, userVerify.getBackPhoto(), this.mIvIdCardBack);
            this.photo = new ArrayList<>();
            this.photo.add(userVerify.getFrontPhoto());
            this.photo.add(userVerify.getBackPhoto());
        } else {
            // REFUSE_VERIFY means a later submit goes to the re-verify endpoint instead of the
            // first-time apply.
            if (this.verifyState == VerifyState.REFUSE_VERIFY) {
                this.verifyAgain = true;
            }
            // The capture buttons show only when the form is editable.
            this.mPositiveBtn.setVisibility(View.VISIBLE);
            this.mBackBtn.setVisibility(View.VISIBLE);
            this.mCommit.setEnabled(true);
        }
        // This condition is the complement of the read-only branch above, so the OCR wrapper
        // exists only when the form is editable. The null check stops a repeated state callback
        // from building a second wrapper.
        if (this.ocrWrapper == null && VerifyState.AGREE_VERIFY != this.verifyState && VerifyState.APPLY_VERIFY != this.verifyState) {
            this.ocrWrapper = new OcrWrapper(this, this);
            this.ocrWrapper.setIdCardListener(this);
        }
    }

    @Override
    public void onVerifyStateFail(String msg) {
        hideLoading();
        ShowInfo(R.string.promote_query_verify_fail);
        // A failed check leaves verifyState at -1 and no OCR wrapper, so commit is disabled and
        // capture taps do nothing.
        this.mCommit.setEnabled(false);
    }

    @OnClick({R.id.certification_personal_photograph_positive, R.id.certification_personal_idcard_positive, R.id.certification_personal_photograph_back, R.id.certification_personal_idcard_back, R.id.certification_personal_commit})
    void onViewClick(View view) {
        // Recomputed from verifyState on every click, using the same two states as the read-only
        // branch in onVerifyState.
        boolean verified = false;
        if (VerifyState.AGREE_VERIFY == this.verifyState || VerifyState.APPLY_VERIFY == this.verifyState) {
            verified = true;
        }
        int id = view.getId();
        // The text button and the image for each side share a branch. It shows the stored photo
        // when read-only, and otherwise starts OCR for that side.
        if (id == R.id.certification_personal_photograph_positive || id == R.id.certification_personal_idcard_positive) {
            if (verified) {
                PhotoViewActivity.open(this, this.photo, 0);
            } else if (this.ocrWrapper != null) {
                this.ocrWrapper.ocrIdCardFaceView(this);
            }
        } else if (id == R.id.certification_personal_photograph_back || id == R.id.certification_personal_idcard_back) {
            if (verified) {
                PhotoViewActivity.open(this, this.photo, 1);
            } else if (this.ocrWrapper != null) {
                this.ocrWrapper.ocrIdCardNationalEmblem(this);
            }
        } else if (!verified && id == R.id.certification_personal_commit) {
            this.trueName = this.mName.getText().toString().trim();
            this.idCardStr = this.mNumber.getText().toString().trim();
            // Checks run in the order front photo, back photo, number, name, and only the first
            // missing item is reported. For example, with both photos present and an empty number,
            // the number prompt shows even if the name is also empty.
            if (this.front_imageMap.size() < 1 || this.front_imageMap.get(KEY_FRONT) == null) {
                ShowInfo("请添加身份证正面照");
            } else if (this.back_imageMap.size() < 1 || this.back_imageMap.get(KEY_BACK) == null) {
                ShowInfo("请添加身份证反面照");
            } else if (TextUtils.isEmpty(this.idCardStr)) {
                ShowInfo("请输入证件号");
            } else if (TextUtils.isEmpty(this.trueName)) {
                ShowInfo("请输入姓名");
            } else {
                showLoading();
                File file = this.front_imageMap.get(KEY_FRONT);
                List<UploadInfo> uploadInfos = new ArrayList<>();
                uploadInfos.add(new UploadInfo(KEY_FRONT, file.getName(), file));
                // Only the front image goes up here; the back upload starts from onUpload once the
                // front succeeds. The loading view stays up until the chain ends in onResult or
                // uploadFail.
                new UploadPicturesPresenter(KEY_FRONT, this).request(uploadInfos);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        this.ocrWrapper.onResult(this, requestCode, resultCode, data);
    }

    // The front image is uploaded first, then the back image, then the verification is submitted
    @Override
    public void onUpload(String key, List<Picture> pictures) {
        if (KEY_FRONT.equals(key)) {
            if (pictures == null || pictures.isEmpty()) {
                uploadFail();
                return;
            }
            Picture picture = pictures.get(0);
            // The stored URL is path + "/" + name: path "img/2" and name "a.jpg" give
            // "img/2/a.jpg". Only the first returned picture is used.
            this.imageFrontUrl = picture.getPath() + "/" + picture.getName();
            // The back file is read from the map at this point, so a new back capture made during
            // the front upload is the one sent.
            File file = this.back_imageMap.get(KEY_BACK);
            List<UploadInfo> uploadInfos = new ArrayList<>();
            uploadInfos.add(new UploadInfo(KEY_BACK, file.getName(), file));
            new UploadPicturesPresenter(KEY_BACK, this).request(uploadInfos);
        } else if (KEY_BACK.equals(key)) {
            if (pictures == null || pictures.isEmpty()) {
                uploadFail();
                return;
            }
            Picture backPicture = pictures.get(0);
            // trueName and idCardStr hold the values trimmed at commit time, so edits made during
            // the uploads are not sent.
            UserVerify userVerify = new UserVerify();
            userVerify.setRealName(this.trueName);
            userVerify.setNumber(this.idCardStr);
            userVerify.setFrontPhoto(this.imageFrontUrl);
            userVerify.setBackPhoto(backPicture.getPath() + "/" + backPicture.getName());
            // verifyAgain was set from REFUSE_VERIFY in onVerifyState.
            if (this.verifyAgain) {
                new UserVerifyAgainPresenter(this).request(userVerify);
            } else {
                new UserVerifyPresenter(this).request(userVerify);
            }
        }
    }

    @Override
    public void onUploadFail(String msg) {
        uploadFail();
    }

    private void uploadFail() {
        hideLoading();
        ShowInfo("上传失败");
    }

    @Override
    public void onResult(String fromTag, String resultInfo, boolean ok) {
        // The server text is shown either way; the screen closes only on success, returning result
        // code Refresh.
        hideLoading();
        ShowInfo(resultInfo);
        if (ok) {
            setResult(CoreConstants.ResultCode.Refresh);
            finish();
        }
    }

    @Override
    public void onSubDestroy() {
        // The wrapper is absent in the read-only states.
        if (this.ocrWrapper != null) {
            this.ocrWrapper.release();
        }
    }

    /**
     * OCR token setup keeps the loading view up until it succeeds or fails. A failure closes the
     * screen.
     */
    @Override
    public void onOcrInitToken() {
        showLoading();
    }

    @Override
    public void onOcrTokenSuccess() {
        hideLoading();
    }

    @Override
    public void onOcrTokenErr() {
        hideLoading();
        ShowInfo("初始化失败");
        finish();
    }

    @Override
    public void onOcrFaceSuccess(String imageUrl, IDCardResult result) {
        GlideHelper.displayLocalImage(this, imageUrl, this.mIvIdCardPositive);
        File compressPic = ImageFactory.compressPic(imageUrl);
        // OCR overwrites whatever was typed into the name and number fields; they stay editable
        // before commit.
        this.mName.setText(result.getName().toString());
        this.mNumber.setText(result.getIdNumber().toString());
        // The compressed file, not the original image path, is what gets uploaded.
        this.front_imageMap.put(KEY_FRONT, compressPic);
    }

    @Override
    public void onOcrNationalEmblemSuccess(String imageUrl, IDCardResult result) {
        GlideHelper.displayLocalImage(this, imageUrl, this.mIvIdCardBack);
        File compressPic = ImageFactory.compressPic(imageUrl);
        // Only the image is kept for the back side; its OCR result is not read.
        this.back_imageMap.put(KEY_BACK, compressPic);
    }

    @Override
    public void onOcrErr() {
        // The image maps are left unchanged, so an earlier good capture still counts at commit.
        ShowInfo("请上传正确图片");
    }
}
