/*
 * Lists o2o comments, each with an avatar, a name, a time, the text and up to three photo
 * thumbnails. convert fills one row from a comment. onItemChildClick, registered on the adapter
 * itself in the constructor, opens the photo viewer with all of that comment's photo URLs,
 * starting at the tapped thumbnail's index.
 */
package com.pellatra.core.comment.o2o.evaluate;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.common.utils.SplitUtils;
import com.android.common.utils.glide.GlideHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.activity.PhotoViewActivity;
import com.pellatra.core.comment.bean.O2OComment;
import com.pellatra.core.comment.utils.GlideOptionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * o2o 评论列表
 *
 */
public class O2OEvaluateAdapter extends BaseQuickAdapter<O2OComment, BaseViewHolder>
        implements BaseQuickAdapter.OnItemChildClickListener {

    public O2OEvaluateAdapter(@Nullable List<O2OComment> data) {
        super(R.layout.item_evaluate, data);
        // The adapter is its own child-click listener, so taps on the views registered in convert
        // reach onItemChildClick.
        setOnItemChildClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder holder, O2OComment o2OComment) {
        ImageView iv = holder.getView(R.id.evaluateAvatar);
        GlideHelper.displayImage(mContext, o2OComment.getHeadPhoto(), iv, GlideOptionUtils.getCircleUserOption());
        // An empty or null nickname is shown as "匿名".
        holder.setText(R.id.evaluateUserName, TextUtils.isEmpty(o2OComment.getNickName()) ? "匿名" : o2OComment.getNickName());
        holder.setText(R.id.evaluateTime, o2OComment.getAddTime());
        holder.setText(R.id.evaluateMsg, o2OComment.getContext());

        LinearLayout imgRoot = holder.getView(R.id.evaluateImgRoot);
        ImageView img1 = holder.getView(R.id.evaluateImg1);
        ImageView img2 = holder.getView(R.id.evaluateImg2);
        ImageView img3 = holder.getView(R.id.evaluateImg3);
        // All three thumbnails are registered for clicks on every bind, whether or not they end up
        // shown.
        holder.addOnClickListener(R.id.evaluateImg1);
        holder.addOnClickListener(R.id.evaluateImg2);
        holder.addOnClickListener(R.id.evaluateImg3);
        // Every bind resets the block and hides all three slots, because a recycled row keeps the
        // state of the comment it showed before. INVISIBLE keeps a slot's space, while GONE
        // removes the whole block.
        imgRoot.setVisibility(View.VISIBLE);
        img1.setVisibility(View.INVISIBLE);
        img2.setVisibility(View.INVISIBLE);
        img3.setVisibility(View.INVISIBLE);
        if (!TextUtils.isEmpty(o2OComment.getPhotoUrls())) {
            // split drops trailing empty parts, so a string of only commas such as ",," gives
            // length 0 and the block is hidden. "a,b" fills slots one and two and leaves the third
            // invisible.
            String[] arr = o2OComment.getPhotoUrls().split(",");
            // Three or more URLs fill all three slots with the first three photos.
            switch (arr.length) {
                case 0:
                    imgRoot.setVisibility(View.GONE);
                    break;
                case 1:
                    imgRoot.setVisibility(View.VISIBLE);
                    img1.setVisibility(View.VISIBLE);
                    display(arr[0], img1);
                    break;
                case 2:
                    imgRoot.setVisibility(View.VISIBLE);
                    img1.setVisibility(View.VISIBLE);
                    img2.setVisibility(View.VISIBLE);
                    display(arr[0], img1);
                    display(arr[1], img2);
                    break;
                default:
                    imgRoot.setVisibility(View.VISIBLE);
                    img1.setVisibility(View.VISIBLE);
                    img2.setVisibility(View.VISIBLE);
                    img3.setVisibility(View.VISIBLE);
                    display(arr[0], img1);
                    display(arr[1], img2);
                    display(arr[2], img3);
                    break;
            }
        } else {
            imgRoot.setVisibility(View.GONE);
        }
    }


    private void display(String url, ImageView view){
        GlideHelper.displayImage(mContext, url, view);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        O2OComment o2oComment = getItem(position);
        if (null != o2oComment) {
            // evaluateImg1 keeps the default 0, evaluateImg2 gives 1 and evaluateImg3 gives 2.
            int index = 0;
            int id = view.getId();
            if (id == R.id.evaluateImg2) {
                index = 1;
            } else if (id == R.id.evaluateImg3) {
                index = 2;
            }
            // The viewer receives every URL in the string, not only the three shown; for example,
            // five URLs and a tap on the third slot open at index 2 of five.
            String[] arr = SplitUtils.split(o2oComment.getPhotoUrls(), ",");
            PhotoViewActivity.open(mContext, new ArrayList<>(Arrays.asList(arr)), index);
        }
    }
}
