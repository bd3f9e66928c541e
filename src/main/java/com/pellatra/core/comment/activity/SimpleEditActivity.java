/*
 * Screen for changing the user's nickname. confirm trims the typed text, rejects empty input, and
 * sends a User carrying only the nickname through UpdateUserInfoPresenter; the outcome arrives in
 * onResult. On success the cached nickname is updated and the screen closes.
 */
package com.pellatra.core.comment.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.rx.retrofit.mvp.IOkBaseView;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.R2;
import com.pellatra.core.comment.base.BaseActivity;
import com.pellatra.core.comment.bean.User;
import com.pellatra.core.comment.user.UpdateUserInfoPresenter;
import com.pellatra.core.comment.user.UserCache;

@Route(path = "/CoreComment/simpleEdit")
public class SimpleEditActivity extends BaseActivity implements IOkBaseView {

    @BindView(R2.id.simpleEdit)
    EditText mEdit;

    /**
     * Holds the value last sent. onResult reads it, so it must be set before the request is made.
     */
    private String content;

    @Override
    public int onLayoutId() {
        return R.layout.activity_simple_edit;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle("修改昵称");
    }

    @OnClick({R2.id.simpleConfirm})
    void confirm(View view) {
        content = mEdit.getText().toString().trim();
        // Whitespace-only input trims to an empty string and is rejected here before any request
        // is sent.
        if (TextUtils.isEmpty(content)) {
            ShowInfo("请输入昵称");
            return;
        }
        User user = new User();
        user.setNickName(content);
        new UpdateUserInfoPresenter(this).request(user);
    }

    @Override
    public void onResult(String s, String msg, boolean success) {
        if (success) {
            UserCache.setNickname(content);
            finish();
        }
        // The server message is shown in both outcomes, including after finish on success.
        ShowInfo(msg);
    }


}
