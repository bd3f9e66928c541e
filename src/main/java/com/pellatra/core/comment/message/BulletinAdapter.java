/*
 * Renders each announcement as time, title and body in a reused list row, and opens it in
 * WebShowUrlActivity when the row is tapped. The row layout is inflated only when the list offers
 * no view to reuse. SuperViewHolder.get finds the child views by id on that row.
 */
package com.pellatra.core.comment.message;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.common.adapter.BaseBaseAdapter;
import com.android.common.adapter.SuperViewHolder;
import com.android.common.utils.UIUtils;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.bean.SystemNotice;
import com.pellatra.core.comment.web.WebShowUrlActivity;

import java.util.List;

public class BulletinAdapter extends BaseBaseAdapter<SystemNotice> {

    public BulletinAdapter(Context c, List<SystemNotice> l) {
        super(c, l);
    }

    @Override
    protected View initConvertView(int position, View reuseView, ViewGroup parent) {
        if (reuseView == null)
            reuseView = LayoutInflater.from(mContext).inflate(R.layout.item_message_comment, parent, false);

        TextView tvTime = SuperViewHolder.get(reuseView, R.id.messageTime);
        TextView tvTitle = SuperViewHolder.get(reuseView, R.id.messageTitle);
        TextView tvContent = SuperViewHolder.get(reuseView, R.id.messageContent);

        // mData is the list passed to the constructor, so the row shows whatever the activity last
        // put there.
        SystemNotice systemNotice = mData.get(position);
        tvTime.setText(systemNotice.getAddTime());
        tvTitle.setText(systemNotice.getTitle());
        tvContent.setText(systemNotice.getContext());

        // A new listener is set on every bind, so a recycled row opens the notice it shows now and
        // not the one it held before. The body is passed as web_content for the web screen to
        // render.
        reuseView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", systemNotice.getTitle());
            bundle.putString("web_content", systemNotice.getContext());
            UIUtils.openActivity(mContext, WebShowUrlActivity.class, bundle);
        });
        return reuseView;
    }
}
