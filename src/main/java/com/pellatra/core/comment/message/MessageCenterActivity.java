/*
 * Menu screen that routes two taps: the personal message entry opens NotificationActivity and the
 * announcement entry opens BulletinActivity. It loads no data itself; the click wiring is done by
 * its view binding.
 */
package com.pellatra.core.comment.message;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.common.utils.UIUtils;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.R2;
import com.pellatra.core.comment.base.BaseActivity;

@Route(path = "/CoreComment/messageCenter")
public class MessageCenterActivity extends BaseActivity {

    @Override
    public int onLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle("消息中心");
    }

    @OnClick({R2.id.personal_message_layout, R2.id.announcement_layout})
    void onViewClick(View view) {
        int viewId = view.getId();
        // Ids not matched here are ignored; only these two views are bound to this handler.
        if (viewId == R.id.personal_message_layout) {
            UIUtils.openActivity(this, NotificationActivity.class);
        } else if (viewId == R.id.announcement_layout) {
            UIUtils.openActivity(this, BulletinActivity.class);
        }
    }
}
