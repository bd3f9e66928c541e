/*
 * Opens as a full-screen activity at the route path, hides the toolbar and hosts a single
 * VideoListPlayFragment. The fragment is built from the intent extras page, play_position,
 * category_id, title, type and need_loc. Missing extras fall back to 1, 0, -1, null, -1 and true.
 */
package com.pellatra.core.comment.video.play;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.base.BaseActivity;

@Route(path = "/CoreComment/VideoListPlay")
public class VideoListPlayActivity extends BaseActivity {

    @Override
    public int onLayoutId() {
        return R.layout.common_frame_layout;
    }

    @Override
    protected void initImmersionBar(int statusColor, int navColor, boolean statusBarDarkFont, boolean useToolBarBgRes, Integer resId) {
        // The dark status bar font is always turned off, since this screen hides the toolbar.
        super.initImmersionBar(statusColor, navColor, false, useToolBarBgRes, resId);
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        hideToolBar();
        // The first argument is always true when the fragment is created from this activity.
        VideoListPlayFragment fragment = VideoListPlayFragment.newInstance(true,
                getIntent().getIntExtra("page", 1),
                getIntent().getIntExtra("play_position", 0),
                getIntent().getLongExtra("category_id", -1),
                getIntent().getStringExtra("title"),
                getIntent().getIntExtra("type", -1),
                getIntent().getBooleanExtra("need_loc", true));
        // The fragment fills the common_container view from the layout returned by onLayoutId.
        addSingleFragment(R.id.common_container, fragment);
    }

    @Override
    protected boolean fullScreen() {
        // Returning true asks BaseActivity for full-screen display.
        return true;
    }
}
