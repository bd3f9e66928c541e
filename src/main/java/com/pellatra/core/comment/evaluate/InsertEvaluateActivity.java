/*
 * Base screen for posting a review with a star score, text and up to three photos. Tapping a photo
 * slot opens a picker; onActivityResult compresses the chosen image, stores it in photoMap under
 * that slot's key and reveals the next slot. onConfirm checks the input and calls requestInsert
 * directly when there are no photos; otherwise it uploads them first, and onUpload fills
 * photoUrlMap before calling requestInsert. Subclasses supply initView, beforeConfirm and
 * requestInsert and read evaluateDes, score and dealUrls. onResult closes the screen on success.
 */
package com.pellatra.core.comment.evaluate;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.utils.ImageFactory;
import com.android.common.utils.PictureGrabbing;
import com.android.common.utils.glide.GlideHelper;
import com.android.common.watcher.EmojiMatch;
import com.android.common.widget.RatingBar;
import com.android.rx.retrofit.mvp.IOkBaseView;
import com.android.rx.retrofit.upload.UploadInfo;
import com.android.rx.retrofit.upload.UploadUtils;
import com.pellatra.core.comment.CoreConstants;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.base.BaseActivity;
import com.pellatra.core.comment.bean.Picture;
import com.pellatra.core.comment.upload.IUploadView;
import com.pellatra.core.comment.upload.UploadEvaluatePicturesPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class InsertEvaluateActivity extends BaseActivity implements IOkBaseView, IUploadView {


    @BindView(R.id.evaluateImg1)
    ImageView mEvaluateImg1;
    @BindView(R.id.evaluateImg2)
    ImageView mEvaluateImg2;
    @BindView(R.id.evaluateImg3)
    ImageView mEvaluateImg3;
    @BindView(R.id.score_rating)
    RatingBar mRating;
    @BindView(R.id.evaluateGoodsImg)
    protected ImageView mGoodsImg;
    @BindView(R.id.evaluateDes)
    EditText mEvaluateContent;

    private File tempFile;

    //当前图片位置
    private int operationView = -1;
    /**
     * Slot key to compressed file; picking the same slot again replaces its earlier file.
     */
    Map<String, File> photoMap = new HashMap<>();
    /**
     * Filled by onUpload with keys recovered from upload names, such as EV1, and read by dealUrls.
     */
    protected Map<String, String> photoUrlMap = new HashMap<>();

    private final static String EV1 = "EV1";
    private final static String EV2 = "EV2";
    private final static String EV3 = "EV3";


    protected String evaluateDes;
    protected int score;

    @Override
    public int onLayoutId() {
        return R.layout.activity_insert_evaluate;
    }

    @Override
    public void initSuccessView(Bundle bundle) {
        setBaseTitle(R.string.des_evaluate);
        mRating.setIntegerMark(true);
        mEvaluateContent.addTextChangedListener(new EmojiMatch(this, mEvaluateContent));
        initView();
    }

    @OnClick(R.id.evaluateConfirm)
    void onConfirm(View view) {
        // The subclass hook can stop the submit before any input is read.
        if (!beforeConfirm()) return;
        evaluateDes = mEvaluateContent.getText().toString();
        // The star mark is cast to int, so 3.0 becomes 3; a score below 1 is rejected.
        score = (int) mRating.getStarMark();
        if (score < 1) {
            ShowInfo("请评价星级");
            return;
        }
        if (TextUtils.isEmpty(evaluateDes)) {
            evaluateDes = "物超所值，下次还来！";
        }
        // The loading state is cleared later in onUploadFail or onResult.
        showLoading();
        if (photoMap.isEmpty()) {
            requestInsert();
        } else {
            uploadPhotos();
        }
    }

    void uploadPhotos() {
        List<UploadInfo> files = new ArrayList<>();
        for (Map.Entry<String, File> entry : photoMap.entrySet()) {
            String key = entry.getKey();
            File value = entry.getValue();
            // Each file is uploaded under its slot key plus the file's suffix, so onUpload can
            // recover the key by clearing the suffix.
            UploadInfo info = new UploadInfo(key, key + UploadUtils.fileSuffix(value), value);
            files.add(info);
        }
        new UploadEvaluatePicturesPresenter(this).request(files);
    }

    public abstract void requestInsert();

    public abstract void initView();

    @Override
    public void onUpload(String type, List<Picture> pictures) {
        for (Picture picture : pictures) {
            String path = picture.getPath() + "/" + picture.getName();
            photoUrlMap.put(UploadUtils.clearSuffix(picture.getOriginalName()), path);
        }
        // requestInsert runs once, after every returned picture is mapped.
        requestInsert();
    }

    @Override
    public void onUploadFail(String err) {
        hideLoading();
        ShowInfo(err);
    }

    protected String dealUrls() {
        StringBuilder sb = new StringBuilder();
        int size = photoUrlMap.size();
        // Looks up EV1 through EVn, where n is the map size; with EV1 and EV2 mapped to urls a and
        // b, this gives "a,b".
        for (int i = 0; i < size; i++) {
            sb.append(photoUrlMap.get("EV" + (i + 1)));
            if (i != size - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    @OnClick({R.id.evaluateImg1, R.id.evaluateImg2, R.id.evaluateImg3})
    void getPic(View view) {
        // Saves the tapped slot's id so onActivityResult knows where to put the result.
        operationView = view.getId();
        PictureGrabbing.openDialogForImage(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            Uri uri = null;
            if (requestCode == PictureGrabbing.REQUEST_CAMERA) {
                // A camera result is read from a fixed file in external storage and used only if
                // that file exists.
                tempFile = new File(Environment.getExternalStorageDirectory(), PictureGrabbing.PHOTO_FILE_NAME);
                if (tempFile.exists()) {
                    uri = Uri.fromFile(tempFile);
                }
            } else if (requestCode == PictureGrabbing.REQUEST_GALLERY) {
                if (data != null) {
                    uri = PictureGrabbing.getMatisseUri(data);
                }
            }
            if (uri != null) {
                File compressFile = ImageFactory.compressPic(InsertEvaluateActivity.this, uri);
                // If compression fails, the slot and photoMap are left unchanged.
                if (compressFile == null) {
                    ShowInfo("获取失败,请重新选择");
                    return;
                }
                ImageView imageView = null;
                String position = "default";
                if (operationView == R.id.evaluateImg1) {
                    imageView = mEvaluateImg1;
                    position = EV1;
                    // Filling slot 1 reveals slot 2, and filling slot 2 reveals slot 3, so the
                    // slots appear one by one.
                    mEvaluateImg2.setVisibility(View.VISIBLE);
                } else if (operationView == R.id.evaluateImg2) {
                    imageView = mEvaluateImg2;
                    position = EV2;
                    mEvaluateImg3.setVisibility(View.VISIBLE);
                } else if (operationView == R.id.evaluateImg3) {
                    imageView = mEvaluateImg3;
                    position = EV3;
                }
                photoMap.put(position, compressFile);
                if (imageView != null) //注意在压缩操作后，显示的图
                    GlideHelper.displayLocalImage(this, compressFile.getPath(), imageView);
            }
        }
    }

    public abstract boolean beforeConfirm();

    @Override
    public void onResult(String method, String message, boolean result) {
        // The message is shown on both success and failure; only success sets the result and
        // closes the screen.
        hideLoading();
        ShowInfo(message);
        if (result) {
            // Result code refreshOrder tells the calling screen that the review was saved.
            setResult(CoreConstants.ResultCode.refreshOrder);
            finish();
        }
    }
}
