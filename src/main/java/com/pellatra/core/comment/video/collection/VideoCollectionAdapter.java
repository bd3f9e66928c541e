/*
 * Binds each ShortVideoInfo to an item_video_collection cell, loading its cover into video_cover
 * and writing its count into video_zan.
 */
package com.pellatra.core.comment.video.collection;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.android.common.utils.glide.GlideHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.video.ShortVideoInfo;

import java.util.List;

public class VideoCollectionAdapter extends BaseQuickAdapter<ShortVideoInfo, BaseViewHolder> {
    public VideoCollectionAdapter(@Nullable List<ShortVideoInfo> data) {
        super(R.layout.item_video_collection, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShortVideoInfo item) {
        ImageView imageView = helper.getView(R.id.video_cover);
        GlideHelper.displayImageFull(mContext, item.getVideoCover(), imageView);
        // String.valueOf turns the count into text, because setText given an int would take it as
        // a string resource id.
        helper.setText(R.id.video_zan, String.valueOf(item.getGoodsCount()));
    }
}
