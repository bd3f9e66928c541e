package com.pellatra.core.comment.setting;

import android.customize.module.base.arouter.ARouterPath;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.base.BaseActivity;

/**
 * 设置
 * Opened from the personal center. Only the head title is shown; the account actions (profile,
 * logout) live in the user info screen.
 */
@Route(path = ARouterPath.SETTING)
public class SettingActivity extends BaseActivity {

    @Override
    public int onLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle("设置");
    }
}
