/*
 * Shows a video's comments in an expanded bottom sheet and posts new ones. On its first call only,
 * show() builds the dialog, binds the views and sets up the paged list; on every call it expands
 * the sheet and fetches the current page for the given video. Text typed in WriteCommentDialog
 * lands in comment_content, and post_comment sends it through AddVideoCommentPresenter; a
 * successful post resets page to 1 and reloads. The page field is shared by the list callbacks,
 * posting and dismissal: page 1 replaces the list and the count, and later pages append.
 */
package com.pellatra.core.comment.video.comment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.common.utils.StringFormatUtils;
import com.android.common.utils.recycler.RecyclerUtils;
import com.android.rx.retrofit.mvp.IOkBaseView;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.page.VideoCommentPage;
import com.pellatra.core.comment.page.request.ShortVideoRequest;
import com.pellatra.core.comment.retrofit.expand.RxMvpUtils;
import com.pellatra.core.comment.user.UserCache;
import com.pellatra.core.comment.video.ShortVideoInfo;

import java.util.ArrayList;
import java.util.List;

public class VideoCommentBottomSheet implements VideoCommentListPresenter.IVideoCommentView, IOkBaseView {

    @BindView(R.id.comment_count)
    TextView mCommentCount;
    @BindView(R.id.comment_content)
    TextView mCommentContent;
    @BindView(R.id.rcy_comment)
    RecyclerView mRecyclerView;

    private BottomSheetDialog sheetDialog;
    private VideoCommentAdapter mAdapter;
    private ShortVideoInfo videoInfo;
    private Context mContext;
    private BottomSheetBehavior behavior;
    private WriteCommentDialog mWriteCommentDialog;
    private RxMvpUtils rxMvpUtils;
    private String commentContent;
    /**
     * Next page to fetch. It is reset to 1 on dismiss and after a successful post, and it goes up
     * by one for each non-empty page received.
     */
    private int page = 1;

    public VideoCommentBottomSheet(Context context) {
        mContext = context;
        rxMvpUtils = new RxMvpUtils(context);
    }

    public void show(ShortVideoInfo shortVideoInfo) {
        videoInfo = shortVideoInfo;
        // Built once and reused; later calls only swap videoInfo and refetch.
        if (sheetDialog == null) {
            sheetDialog = new BottomSheetDialog(mContext);
            sheetDialog.setOnDismissListener(dialog -> mCommentContent.setText(null));
            View bottomView = View.inflate(mContext, R.layout.layout_video_comment, null);
            ButterKnife.bind(this, bottomView);
            sheetDialog.setContentView(bottomView);
            // The behavior comes from the parent that setContentView gives bottomView, so that
            // call must come first.
            behavior = BottomSheetBehavior.from((View) bottomView.getParent());
            behavior.setSkipCollapsed(true);
            behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    // Dragging the sheet fully down dismisses the dialog, which runs the reset in
                    // the dismiss listener.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        sheetDialog.dismiss();
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                }
            });

            // Reset on dismissal so that reopening, possibly for another video, starts from page 1
            // with no draft.
            sheetDialog.setOnDismissListener(dialog -> {
                mCommentContent.setText(null);
                page = 1;
                mAdapter.setNewData(null);
            });

            mAdapter = new VideoCommentAdapter(new ArrayList<>());
            // Load-more is wired to requestList, which reads the current page.
            RecyclerUtils.initDefaultLinearLoadMoreRecycler(mContext, mRecyclerView, mAdapter, this::requestList);
        }
        sheetDialog.show();
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        requestList();
    }

    @OnClick({R.id.close_comment, R.id.comment_content, R.id.post_comment})
    void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.close_comment) {
            if (sheetDialog != null) {
                sheetDialog.dismiss();
            }
        } else if (id == R.id.comment_content) {
            if (!UserCache.notLogin(mContext)) {
                showWriteView();
            }
        } else if (id == R.id.post_comment) {
            if (!UserCache.notLogin(mContext)) {
                addCommentRequest();
            }
        }
    }

    private void showWriteView() {
        if (mWriteCommentDialog == null) {
            // The parameter shadows the field, hence the explicit VideoCommentBottomSheet.this.
            mWriteCommentDialog = new WriteCommentDialog(mContext, commentContent -> {
                VideoCommentBottomSheet.this.commentContent = commentContent;
                mCommentContent.setText(VideoCommentBottomSheet.this.commentContent);
            });
        }
        mWriteCommentDialog.show();
    }

    private void addCommentRequest() {
        // Hidden again by onResult or by one of the IOkBaseView failure callbacks.
        rxMvpUtils.showLoading();
        VideoComment videoComment = new VideoComment();
        videoComment.setVideoId(videoInfo.getId());
        videoComment.setStoreId(videoInfo.getStoreId());
        // The posted text is read from the comment_content view rather than from the
        // commentContent field.
        videoComment.setContext(mCommentContent.getText().toString());
        new AddVideoCommentPresenter(this).request(videoComment);
    }

    @Override
    public void onResult(String alertMsg, String value, boolean isOk) {
        rxMvpUtils.hideLoading();
        rxMvpUtils.ShowInfo(value);
        if (isOk) {
            mCommentContent.setText(null);
            page = 1;
            requestList();
        }
    }

    private void requestList() {
        // Nothing is fetched before show() has set videoInfo.
        if (videoInfo != null) {
            ShortVideoRequest request = new ShortVideoRequest();
            request.setPage(page);
            request.setVideoId(videoInfo.getId());
            new VideoCommentListPresenter(this).request(request);
        }
    }

    //---------------留言列表 start-----------------------------

    @Override
    public void onVideoCommentList(VideoCommentPage page) {
        rxMvpUtils.hideLoading();
        // Page 1 refreshes the count and clears the old rows before appending. For example, a
        // reload after posting arrives with this.page at 1, clears the rows, appends a non-empty
        // list and leaves this.page at 2. Here the parameter page is the response and this.page is
        // the counter.
        if (this.page == 1) {
            mCommentCount.setText(StringFormatUtils.xmlStrFormat(String.valueOf(page.getTotalCount()),
                    R.string.param_article_x_the_comments));
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
            mRecyclerView.scrollTo(0, 0);
        }

        mAdapter.loadMoreComplete();
        List<VideoComment> list = page.getList();
        if (list != null && !list.isEmpty()) {
            mAdapter.addData(list);
            // An empty page ends loading without advancing the counter.
            this.page++;
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onVideoCommentFail(String msg) {
        rxMvpUtils.hideLoading();
        // The counter is unchanged, so a retry refetches the same page.
        mAdapter.loadMoreFail();
    }

    //---------------留言列表 end-----------------------------

    //---------------IOkBaseView start-----------------------------
    @Override
    public void onRequestStart(boolean s) {
    }

    @Override
    public void onRequestEnd(boolean e) {
    }

    @Override
    public void onCodeSuccess() {
        rxMvpUtils.hideLoading();
    }

    @Override
    public void onCodeFailure(String e) {
        rxMvpUtils.hideLoading();
    }

    /**
     * Errors and invalid tokens are handed on to RxMvpUtils after the loading indicator is hidden.
     */
    @Override
    public void onFailure(Throwable e, boolean net) {
        rxMvpUtils.hideLoading();
        rxMvpUtils.onFailure(e, net);
    }

    @Override
    public void onInvalidToken(String msg) {
        rxMvpUtils.hideLoading();
        rxMvpUtils.onInvalidToken(msg);
    }
    //---------------IOkBaseView end-----------------------------
}
