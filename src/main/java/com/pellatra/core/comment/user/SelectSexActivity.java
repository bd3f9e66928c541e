/*
 * Screen for choosing the user's sex with three radio buttons. It preselects the cached value and
 * sends each later change to the server through UpdateUserInfoPresenter. On the reply it caches
 * the choice if it succeeded, shows the reply text and closes.
 */
package com.pellatra.core.comment.user;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.rx.retrofit.mvp.IOkBaseView;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.R2;
import com.pellatra.core.comment.base.BaseActivity;
import com.pellatra.core.comment.bean.User;

@Route(path = "/CoreComment/selectSex")
public class SelectSexActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, IOkBaseView {

    @BindView(R2.id.sex_male)
    RadioButton male;
    @BindView(R2.id.sex_female)
    RadioButton female;
    @BindView(R2.id.sex_secret)
    RadioButton secret;
    @BindView(R2.id.sex_group)
    RadioGroup sexGroup;

    /**
     * Value sent in the pending update, written to UserCache only when the server confirms it.
     */
    private String fixSex;

    private boolean hasInit = false;

    @Override
    public int onLayoutId() {
        return R.layout.activity_sex;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle("性别");
        // UserCache.getSex falls back to the same string as the secret button, so an unset value
        // checks that button; any unknown string also lands there.
        String sex = UserCache.getSex();
        if ("女".equals(sex)) {
            female.setChecked(true);
        } else if ("男".equals(sex)) {
            male.setChecked(true);
        } else {
            secret.setChecked(true);
        }
        // The initial check happens before the listener is attached, and the flag is set here so
        // only choices made after setup trigger a request.
        hasInit = true;
        sexGroup.setOnCheckedChangeListener(this);
    }

    private void updateSex(String sex) {
        fixSex = sex;
        User user = new User();
        user.setSex(sex);
        new UpdateUserInfoPresenter(this).request(user);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        String sex;
        if (checkedId == R.id.sex_male) {
            male.setChecked(true);
            sex = "男";
        } else if (checkedId == R.id.sex_female) {
            female.setChecked(true);
            sex = "女";
        } else {
            secret.setChecked(true);
            sex = "保密";
        }
        if (hasInit) {
            updateSex(sex);
        }
    }

    @Override
    public void onResult(String tag, String info, boolean isSuccess) {
        if (isSuccess) {
            UserCache.setSex(fixSex);
        }
        ShowInfo(info);
        finish();
    }
}
