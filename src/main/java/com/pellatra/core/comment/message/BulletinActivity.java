/*
 * Shows the announcement list in a pull-to-refresh list with pulling turned off, and loads it once
 * during setup. BulletinPresenter delivers results to onBulletinList, which replaces the list
 * contents and refreshes the adapter, or shows the empty view when nothing comes back. The adapter
 * and the activity share the mData list, so changes go into this list and are followed by
 * notifyDataSetChanged.
 */
package com.pellatra.core.comment.message;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.common.utils.ResUtils;
import com.android.common.utils.UIUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.R2;
import com.pellatra.core.comment.base.BaseActivity;
import com.pellatra.core.comment.bean.SystemNotice;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/CoreComment/bulletin")
public class BulletinActivity extends BaseActivity implements IBulletinView{

    @BindView(R2.id.global_ptr_listview)
    PullToRefreshListView mPtrView;

    private List<SystemNotice> mData;
    private BulletinAdapter mAdapter;

    @Override
    public int onLayoutId() {
        return R.layout.global_ptr_listview;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle(R.string.des_announcement);

        initPtrView();
        request();
    }

    private void request() {
        new BulletinPresenter(this).request(null);
    }

    private void initPtrView() {
        // With pull gestures off, the only load is the one started from initSuccessView.
        mPtrView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView listView = mPtrView.getRefreshableView();
        listView.setDivider(ResUtils.drawable(R.drawable.app_divider));
        // Adds 9 dp of bottom padding, converted to pixels for the screen density.
        listView.setPadding(0, 0, 0, UIUtils.dp2Px(9));
        listView.setClipToPadding(false);// 内容可滚动到底部 padding 区域
        // The same list instance goes to the adapter; assigning a new list to the field would cut
        // it off from the adapter.
        mData = new ArrayList<SystemNotice>();
        mAdapter = new BulletinAdapter(this, mData);
        listView.setAdapter(mAdapter);
    }

    @Override
    public void onBulletinList(List<SystemNotice> list) {
        // A null result and an empty result both lead to the empty view, and any rows already
        // shown are left as they are.
        if (list != null && !list.isEmpty()) {
            if (!mData.isEmpty())
                mData.clear();
            mData.addAll(list);
            mAdapter.notifyDataSetChanged();
        } else
            showRootEmptyView();
    }

    @Override
    public void onBulletinErr(String err) {
        ShowInfo(err);
    }
}
