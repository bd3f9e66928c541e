package com.ali.video.player;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * 播放控制层：lies over the video list and shows a loading spinner in its centre. It takes no
 * touches, so the list underneath still scrolls.
 */
public class AlivcControlView extends FrameLayout {

    private ProgressBar mLoadingView;

    public AlivcControlView(Context context) {
        super(context);
        mLoadingView = new ProgressBar(context);
        mLoadingView.setVisibility(GONE);
        addView(mLoadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * 显示或隐藏加载中
     */
    public void updateLoadingView(boolean show) {
        mLoadingView.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
