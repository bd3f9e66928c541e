/*
 * Binds each photo URL in its list to one item_o2o_image row, loading it into the row's image view
 * with GlideHelper; O2OCheckCommentActivity uses it for the horizontal strip of a comment's
 * photos.
 */
package com.pellatra.core.comment.o2o.evaluate;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.android.common.utils.glide.GlideHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellatra.core.comment.R;

import java.util.List;

public class O2ORcyImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public O2ORcyImageAdapter(@Nullable List<String> data) {
        super(R.layout.item_o2o_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv = helper.getView(R.id.image);
        GlideHelper.displayImage(mContext, item, iv);
    }
}
