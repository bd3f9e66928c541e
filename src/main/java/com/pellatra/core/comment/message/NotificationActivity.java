/*
 * Lists personal messages in pages of 20 with load-more. The first request runs at setup, and each
 * time the adapter asks for more, request() sends the current page number to
 * NotificationListPresenter. A non-empty result is appended to the shared mData list and advances
 * page; an empty or null result tells the adapter there is nothing more; an error shows the text
 * and marks the load as failed. Tapping a row opens ReadMessageActivity with the message id, title
 * and content.
 */
package com.pellatra.core.comment.message;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.common.utils.UIUtils;
import com.android.common.utils.recycler.RecyclerUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.R2;
import com.pellatra.core.comment.base.BaseActivity;
import com.pellatra.core.comment.page.request.MessagePageRequest;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/CoreComment/notification")
public class NotificationActivity extends BaseActivity implements INotificationView,
        BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R2.id.global_recyclerview)
    RecyclerView mRecyclerView;

    private List<UserMessage> mData;
    private NotificationAdapter mAdapter;

    @Override
    public int onLayoutId() {
        return R.layout.global_recyclerview;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle(R.string.des_my_message);

        initPtrView();
        request();
    }

    private void request() {
        MessagePageRequest pageRequest = new MessagePageRequest();
        pageRequest.setLimit(20);
        // page is read when the request is sent and raised only after a non-empty reply. If page
        // is 3, a reply with rows moves it to 4, while an error leaves it at 3 for the next try.
        pageRequest.setPage(page);
        new NotificationListPresenter(this).request(pageRequest);
    }

    private void initPtrView() {
        mData = new ArrayList<>();

        mAdapter = new NotificationAdapter(mData);
        mAdapter.setOnItemClickListener(this);
        // RecyclerUtils sets up the list with this activity as the load-more listener, so
        // onLoadMoreRequested is called here.
        RecyclerUtils.initDefaultLinearLoadMoreRecycler(this, mRecyclerView, mAdapter, this);
    }

    @Override
    public void onLoadMoreRequested() {
        request();
    }

    @Override
    public void onNotificationList(List<UserMessage> list) {
        if (list != null && !list.isEmpty()) {
            mData.addAll(list);
            mAdapter.notifyDataSetChanged();
            // page advances only after the rows are appended; loadMoreComplete then lets the
            // adapter ask for the next page.
            page++;
            mAdapter.loadMoreComplete();
        } else {
            // Null and empty replies both end paging, so no further load-more requests are made.
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onNotificationErr(String err) {
        ShowInfo(err);
        mAdapter.loadMoreFail();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // getItem returns the row object, which is cast back to UserMessage.
        UserMessage message = (UserMessage) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putLong("id", message.getId());
        bundle.putString("title", message.getTitle());
        bundle.putString("web_content", message.getContext());
        UIUtils.openActivity(this, ReadMessageActivity.class, bundle);
    }
}
