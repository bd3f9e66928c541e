/*
 * Shows the comment already left on an o2o order. request reads the order from the "o2o_orderform"
 * intent extra, shows its store logo and name, and asks O2OEvaluateListPresenter for comments by
 * order number. onO2OComment then fills the score stars, a score word, the text, a horizontal
 * photo strip, and either the store's reply or a reply button. The chosen comment is kept in
 * o2oComment so the reply click can pass it on, and a Close result from a later screen ends this
 * one.
 */
package com.pellatra.core.comment.o2o.evaluate;

import android.content.Intent;
import android.customize.module.base.arouter.ARouterUtils;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.common.utils.ResUtils;
import com.android.common.utils.SplitUtils;
import com.android.common.utils.UIUtils;
import com.android.common.utils.glide.GlideHelper;
import com.android.common.widget.RatingBar;
import com.pellatra.core.comment.CoreConstants;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.activity.PhotoViewActivity;
import com.pellatra.core.comment.base.BaseActivity;
import com.pellatra.core.comment.bean.O2OComment;
import com.pellatra.core.comment.comment.GlobalReq;
import com.pellatra.core.comment.o2o.order.O2OOrderForm;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * o2o评价查看
 *
 */
@Route(path = "/CoreComment/o2oCheckComment")
public class O2OCheckCommentActivity extends BaseActivity implements O2OEvaluateListPresenter.IO2OCommentListView {

    @BindView(R.id.store_logo)
    ImageView mStoreLogo;
    @BindView(R.id.store_name)
    TextView mStoreName;
    @BindView(R.id.store_score_rating)
    RatingBar mStoreScore;
    @BindView(R.id.start_des)
    TextView mScoreDes;
    @BindView(R.id.user_comment)
    TextView mUserComment;
    @BindView(R.id.reply_comment)
    TextView mReplyComment;
    @BindView(R.id.rcy_img)
    RecyclerView mRcyImg;
    @BindView(R.id.store_reply_layout)
    LinearLayout mReplyLayout;
    @BindView(R.id.store_comment)
    TextView mReplyContent;
    /**
     * Set only after a non-empty list arrives; until then a click on the reply button does
     * nothing.
     */
    O2OComment o2oComment;
    O2OOrderForm order;

    @Override
    public int onLayoutId() {
        return R.layout.activity_o2o_check_comment;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle("评论");
        request();
    }

    private void request() {
        // Without this extra no request is made and no loading indicator is shown, so the store
        // and comment fields stay unfilled.
        order = (O2OOrderForm) getIntent().getSerializableExtra("o2o_orderform");
        if (null != order) {
            GlideHelper.displayImage(this, order.getStoreLogo(), mStoreLogo);
            mStoreName.setText(order.getStoreName());
            // Paired with hideLoading in both presenter callbacks.
            showLoading();

            GlobalReq req = new GlobalReq();
            req.orderNumber = order.getOrderNumber();

            new O2OEvaluateListPresenter(this).request(req);

        }
    }


    @Override
    public void onO2OComment(List<O2OComment> list, int totalCount) {
        hideLoading();
        if (null == list || list.isEmpty()) {
            ShowInfo("评论数据获取失败");
            return;
        }

        // Only the first comment is shown; totalCount is not used.
        o2oComment = list.get(0);

        mStoreScore.setStarMark(o2oComment.getScore().intValue());
        // scoreDes turns a score of 1 to 5 into a word; for example, 3 gives "一般", while 0 or 6
        // gives empty text.
        mScoreDes.setText(scoreDes(o2oComment.getScore().intValue()));

        mUserComment.setText(o2oComment.getContext());

        // Photo URLs arrive as one comma-separated string, so "a.jpg,b.jpg" gives two tiles; an
        // empty or null string leaves the strip's visibility untouched.
        if (!TextUtils.isEmpty(o2oComment.getPhotoUrls())) {
            mRcyImg.setVisibility(View.VISIBLE);
            mRcyImg.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,
                    false));
            // 图片间隙为6dp
            mRcyImg.addItemDecoration(new VerticalDividerItemDecoration.Builder(this)
                    .color(ResUtils.color(R.color.transparent))
                    .size(UIUtils.dp2Px(6))
                    .build());
            final ArrayList<String> photoUrls = new ArrayList<>(
                    Arrays.asList(SplitUtils.split(o2oComment.getPhotoUrls(), ",")));
            O2ORcyImageAdapter adapter = new O2ORcyImageAdapter(photoUrls);
            // Tapping a tile opens the photo viewer on the whole list, starting at the tapped
            // position.
            adapter.setOnItemClickListener((adapter1, view, position) ->
                    PhotoViewActivity.open(O2OCheckCommentActivity.this, photoUrls, position));
            mRcyImg.setAdapter(adapter);
        }

        // With no store reply yet, the reply button is shown only when the caller passed
        // "boolean_value" as true. With a reply, the reply block shows its text and the button
        // keeps its layout visibility.
        if (TextUtils.isEmpty(o2oComment.getReplyContent())) {
            if (getIntent().getBooleanExtra("boolean_value", false)) {
                mReplyComment.setVisibility(View.VISIBLE);
            }

        } else {
            mReplyLayout.setVisibility(View.VISIBLE);
            mReplyContent.setText(o2oComment.getReplyContent());
        }

    }

    @Override
    public void onO2OCommentFail(String error) {
        hideLoading();
        ShowInfo(error);
    }

    /**
     * Passes the shown comment under the key "comment" to the "/StoreClient/o2oReplyComment"
     * route; clicks before comments load are ignored.
     */
    @OnClick({R.id.reply_comment})
    void replyComment(View view) {
        if (null != o2oComment) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("comment", o2oComment);
            ARouterUtils.navigation("/StoreClient/o2oReplyComment", bundle);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code Close closes this screen; any other code keeps it open.
        if (CoreConstants.ResultCode.Close == resultCode) {
            finish();
        }
    }

    /**
     * Maps a whole-star score to its label; any value outside 1 to 5 yields "".
     */
    private String scoreDes(int score) {
        switch (score) {
            case 1:
                return "非常差";
            case 2:
                return "差";
            case 3:
                return "一般";
            case 4:
                return "满意";
            case 5:
                return "超赞";
            default:
                return "";
        }
    }

}
