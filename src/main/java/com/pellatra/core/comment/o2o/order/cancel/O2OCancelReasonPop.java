/*
 * Bottom pop-up that lists cancel reasons to choose from. It starts with an empty list and shows
 * rows once refreshReason supplies them. A row tap closes the pop-up and passes the tap on to the
 * listener given at construction, while the close button only dismisses it.
 */
package com.pellatra.core.comment.o2o.order.cancel;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.common.utils.recycler.RecyclerUtils;
import com.android.common.widget.BasePopupWindow;
import com.android.common.widget.MaxHeightRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.R2;

import java.util.ArrayList;
import java.util.List;

/**
 * @告诉我中文名 选择取消原因弹框
 */
public class O2OCancelReasonPop extends BasePopupWindow {
    @BindView(R2.id.rcy_reason)
    MaxHeightRecyclerView mRecyclerView;

    private O2OReasonAdapter mAdapter;

    public O2OCancelReasonPop(Context context, BaseQuickAdapter.OnItemClickListener listener) {
        super(context);
        setAnimationStyle(R.style.AnimBottom);
        initView(listener);
    }

    private void initView(BaseQuickAdapter.OnItemClickListener listener) {
        final View view = View.inflate(getContext(), R.layout.pop_cancel_reason, null);
        // Binding has to happen before the adapter setup below, because that setup uses
        // mRecyclerView.
        ButterKnife.bind(this, view);
        setContentView(view);
        mAdapter = new O2OReasonAdapter(new ArrayList<>());
        // The pop-up is dismissed before the caller's listener runs; with a null listener, a tap
        // only dismisses it.
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            dismiss();
            if (listener!=null){
                listener.onItemClick(adapter,view1,position);
            }
        });
        RecyclerUtils.initLinearNoDividerRecycler(getContext(), mRecyclerView, mAdapter);
    }

    public void show() {
        // getContext() must be an Activity, because its window's decor view is the anchor; the
        // pop-up sits at the bottom with no offset.
        showAtLocation(((Activity) getContext()).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void refreshReason(List<O2OCancelReason> reason){
        // Replaces all current rows with the given list.
        mAdapter.setNewData(reason);
    }

    @OnClick(R2.id.close_pop)
    void close(View v) {
        dismiss();
    }
}
