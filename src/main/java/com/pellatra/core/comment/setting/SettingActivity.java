package com.pellatra.core.comment.setting;

import android.customize.module.base.arouter.ARouterPath;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.common.utils.glide.GlideHelper;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.base.BaseActivity;

/**
 * 设置
 * Opened from the personal center. One row clears the picture cache (disk and memory); the
 * account actions (profile, logout) live in the user info screen.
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
        findViewById(R.id.setting_clear_cache).setOnClickListener(v -> {
            GlideHelper.clearCache(this);
            ShowInfo("缓存已清除");
        });
    }
}
