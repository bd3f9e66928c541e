/*
 * Routed screen at /CoreComment/videoList, titled for video search. It hosts one VideoListFragment
 * in a frame layout and passes it the intent's "title" extra.
 */
package com.pellatra.core.comment.video.list;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.base.BaseActivity;

@Route(path = "/CoreComment/videoList")
public class VideoListActivity extends BaseActivity {

	@Override
	public int onLayoutId() {
		return R.layout.common_frame_layout;
	}

	@Override
	public void initSuccessView(Bundle savedInstanceState) {
		setBaseTitle("搜索视频");
		// If the extra is absent, the title is null, and the fragment then sends no title filter.
		VideoListFragment fragment = VideoListFragment.newInstance(getIntent().getStringExtra("title"));
		addSingleFragment(R.id.common_container, fragment);
	}

}
