/*
 * Binds each VideoComment to an item_video_comment row: a circular avatar from the head photo, the
 * nickname, the comment text and the add time.
 */
package com.pellatra.core.comment.video.comment;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.android.common.utils.glide.GlideHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.utils.GlideOptionUtils;

import java.util.List;

public class VideoCommentAdapter extends BaseQuickAdapter<VideoComment, BaseViewHolder> {
    public VideoCommentAdapter(@Nullable List<VideoComment> data) {
        super(R.layout.item_video_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoComment item) {
        ImageView imageView = helper.getView(R.id.avatar);
        GlideHelper.displayImage(mContext, item.getHeadPhoto(), imageView, GlideOptionUtils.getCircleUserOption());
        helper.setText(R.id.nick_name,
                TextUtils.isEmpty(item.getNickName()) ? "\u533f\u540d\u7528\u6237" : item.getNickName());
        // getContext holds the comment text that VideoCommentBottomSheet.addCommentRequest sets
        // with setContext; it is not an Android Context.
        helper.setText(R.id.comment_content, item.getContext());
        helper.setText(R.id.time, item.getAddTime());

    }
}
