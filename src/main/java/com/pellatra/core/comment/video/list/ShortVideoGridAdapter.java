/*
 * Fills each cell of the item_short_video_grid layout from a ShortVideoInfo. The cover image loads
 * through GlideHelper. The total score drives both the star bar and the score text. The title,
 * like count and comment count are set as text.
 */
package com.pellatra.core.comment.video.list;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.android.common.utils.glide.GlideHelper;
import com.android.common.widget.RatingBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.video.ShortVideoInfo;

import java.util.List;

public class ShortVideoGridAdapter extends BaseQuickAdapter<ShortVideoInfo, BaseViewHolder> {

	/**
	 * The list may be null, as its annotation allows. The layout is fixed, so every row uses the
	 * same cell.
	 */
	public ShortVideoGridAdapter(@Nullable List<ShortVideoInfo> data) {
		super(R.layout.item_short_video_grid, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, ShortVideoInfo item) {
		ImageView video_cover = helper.getView(R.id.video_cover);
		GlideHelper.displayImageFull(mContext, item.getVideoCover(), video_cover);
		RatingBar star_store_score = helper.getView(R.id.store_score_rating);
		star_store_score.setStarMark(item.getTotalScore());

		helper.setText(R.id.video_title, item.getTitle());
		// The same total score as the stars is shown as digits, so the two always agree.
		helper.setText(R.id.store_score, String.valueOf(item.getTotalScore()));
		helper.setText(R.id.video_zan, String.valueOf(item.getGoodsCount()));
		helper.setText(R.id.video_comment, String.valueOf(item.getCommentCount()));
	}
}
