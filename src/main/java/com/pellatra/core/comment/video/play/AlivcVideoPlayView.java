/*
 * Stacks three full-size children in one frame: a paged video list that drives playback, a control
 * overlay with a loading indicator, and a download-progress panel on top. The list's refresh,
 * load-more and time-expired events are forwarded to listeners the host may set at any later time,
 * and an unset listener is skipped. Data enters through refreshVideoList and addMoreData, both of
 * which also clear the loading indicator. Item buttons and state toggles are delegated to the
 * adapter, and onResume and onPause are passed on to the list.
 */
package com.pellatra.core.comment.video.play;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ali.video.player.AlivcControlView;
import com.ali.video.player.AlivcQuickPlayer;
import com.ali.video.player.AlivcVideoListView;
import com.ali.video.player.CircleProgressBar;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.video.ShortVideoInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放器View
 */

public class AlivcVideoPlayView extends FrameLayout {

    /**
     * Kept for inflating and creating the children in init; onDestroy clears it.
     */
    private Context context;

    private AlivcVideoListView videoListView;

    private AlivcControlView controlView;

    /**
     * Created in initPlayListView during construction, so the adapter-backed methods below can be
     * called as soon as the view exists.
     */
    private LittleVideoListAdapter adapter;

    private AlivcVideoListView.OnRefreshDataListener onRefreshDataListener;

    private FrameLayout mDownloadContent;

    private CircleProgressBar mProgressBar;

    private TextView mTvProgress;

    private IAliyunVodPlayer.OnTimeExpiredErrorListener mTimeExpiredErrorListener;

    public AlivcVideoPlayView(@NonNull Context context) {
        this(context, null);
    }

    public AlivcVideoPlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * Children are added in this order, so each later one draws over the earlier: video list at
     * the bottom, controls above it, progress panel on top.
     */
    private void init() {
        initPlayListView();
        initControlView();
        initProgressView();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initProgressView() {
        // Inflated without a parent; addSubView supplies MATCH_PARENT layout params when it is
        // attached.
        View root = View.inflate(context, R.layout.alivc_little_dialog_progress, null);

        mProgressBar = root.findViewById(R.id.alivc_little_progress);
        mProgressBar.setProgress(0);

        mTvProgress = root.findViewById(R.id.alivc_little_tv_progress);
        mTvProgress.setText("0%");

        mDownloadContent = root.findViewById(R.id.alivc_tittle_fl_download_content);

        // Cancel hides the panel and resets both the bar and the text to zero.
        root.findViewById(R.id.alivc_little_iv_cancel_download).setOnClickListener(v -> dismissDownloadProgress());
        // Returning true consumes every touch on the download panel, so taps and swipes never
        // reach the video list beneath it.
        mDownloadContent.setOnTouchListener((v, event) -> true);

        addSubView(root);
    }

    public void setVideoItemBtnClick(LittleVideoListAdapter.OnItemBtnClick itemBtnClick) {
        adapter.setItemBtnClick(itemBtnClick);
    }

    private void initPlayListView() {
        videoListView = new AlivcVideoListView(context);
        adapter = new LittleVideoListAdapter(context);
        videoListView.setAdapter(adapter);
        videoListView.setVisibility(VISIBLE);
        videoListView.setPlayerCount(3);
        // The wrapper reads the onRefreshDataListener field when an event fires, not when it is
        // registered, so setOnRefreshDataListener may be called after construction or replace an
        // earlier listener.
        videoListView.setOnRefreshDataListener(new AlivcVideoListView.OnRefreshDataListener() {
            @Override
            public void onRefresh() {
                if (onRefreshDataListener != null) {
                    onRefreshDataListener.onRefresh();
                }
            }

            @Override
            public void onLoadMore() {
                if (onRefreshDataListener != null) {
                    onRefreshDataListener.onLoadMore();
                }
            }
        });

        // Only load start and load end toggle the indicator; load progress values are ignored.
        videoListView.setLoadingListener(new IAliyunVodPlayer.OnLoadingListener() {
            @Override
            public void onLoadStart() {
                controlView.updateLoadingView(true);
            }

            @Override
            public void onLoadEnd() {
                controlView.updateLoadingView(false);
            }

            @Override
            public void onLoadProgress(int i) {

            }
        });
        // Same late lookup as the refresh wrapper: the listener from setTimeExpiredErrorListener
        // is read when the error fires.
        videoListView.setTimeExpiredErrorListener(() -> {
            if(mTimeExpiredErrorListener != null) {
                mTimeExpiredErrorListener.onTimeExpiredError();
            }
        });
        addSubView(videoListView);
    }

    public void setTimeExpiredErrorListener(IAliyunVodPlayer.OnTimeExpiredErrorListener listener) {
        this.mTimeExpiredErrorListener = listener;
    }

    /**
     * Resetting to 0 and "0%" means the panel starts from zero the next time it is shown.
     */
    private void dismissDownloadProgress() {
        mDownloadContent.setVisibility(GONE);
        mTvProgress.setText("0%");
        mProgressBar.setProgress(0);
    }

    private void initControlView() {
        controlView = new AlivcControlView(context);
        addSubView(controlView);
    }

    private void addSubView(View subView) {
        addView(subView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * A null list is passed through as null; otherwise a new ArrayList copy is handed over, so
     * later changes to the caller's list do not alter the list view's data.
     */
    public void refreshVideoList(List<ShortVideoInfo> videoInfoList) {
        if (videoInfoList == null) {
            videoListView.refreshData(null);
        } else {
            videoListView.refreshData(new ArrayList<>(videoInfoList));
        }
        // New data has arrived, so any loading indicator left from the request is hidden.
        controlView.updateLoadingView(false);
    }

    /**
     * Appends to the current pages; the copy keeps the list view independent of the caller's list.
     */
    public void addMoreData(List<ShortVideoInfo> videoInfos) {
        videoListView.addMoreData(new ArrayList<>(videoInfos));
        controlView.updateLoadingView(false);
    }

    public void setOnRefreshDataListener(AlivcVideoListView.OnRefreshDataListener onRefreshDataListener) {
        this.onRefreshDataListener = onRefreshDataListener;
    }

    public void onResume() {
        videoListView.onResume();
    }

    public void onStart() {

    }

    /**
     * Clears the loading indicator so it is not left showing when the screen returns.
     */
    public void onStop() {
        if (controlView != null) {
            controlView.updateLoadingView(false);
        }
    }

    public void onPause() {
        videoListView.onPause();
    }

    /**
     * Only the stored context reference is dropped; the children keep their own references.
     */
    public void onDestroy() {
        context = null;
    }

    /**
     * Hides the loading indicator after a failed request so the screen is not stuck showing it.
     */
    public void loadFailure() {
        if (controlView != null) {
            controlView.updateLoadingView(false);
        }
    }

    /**
     * 更改点赞状态
     */
    public void changeZanState() {
        adapter.changeZanState();
    }

    /**
     * 更改收藏状态
     */
    public void changeCollectionState() {
        adapter.changeCollectionState();
    }

    public void setPlayProgressListener(AlivcQuickPlayer.VodPlayProgressListener l) {
        videoListView.setPlayProgressListener(l);
    }

    /**
     * Asks the adapter to reveal the product card on the page currently playing; the adapter skips
     * negative positions.
     */
    public void showProduct() {
        adapter.showProduct(videoListView.getCurrentPosition());
    }

    public int getPosition() {
        return videoListView.getCurrentPosition();
    }

    /**
     * Hands the starting page index straight to the list view.
     */
    public void setStartPlayPosition(int position) {
        videoListView.startPlayPosition(position);
    }

}
