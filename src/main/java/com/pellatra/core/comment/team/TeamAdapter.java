/*
 * Lists promote users in item_team rows, filling in name, level, formatted registration time and
 * contact phone. A tap on a row's call_phone child opens the phone dialer with that user's user
 * name as the number.
 */
package com.pellatra.core.comment.team;

import android.support.annotation.Nullable;
import android.view.View;

import com.android.common.utils.ExtraAppUtils;
import com.android.common.utils.StringFormatUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.bean.PromoteUserInfo;

import java.util.List;

public class TeamAdapter extends BaseQuickAdapter<PromoteUserInfo.PromoteUser, BaseViewHolder>
        implements BaseQuickAdapter.OnItemChildClickListener {

    public TeamAdapter(@Nullable List<PromoteUserInfo.PromoteUser> data) {
        super(R.layout.item_team, data);
        // The adapter listens to its own child clicks, so onItemChildClick below receives taps on
        // call_phone.
        setOnItemChildClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, PromoteUserInfo.PromoteUser user) {
        // Registers call_phone as a clickable child of each bound row; without it onItemChildClick
        // would not fire.
        helper.addOnClickListener(R.id.call_phone);
        helper.setText(R.id.team_real_name, user.getRealName());
        helper.setText(R.id.team_user_level, user.getLevelName());
        helper.setText(R.id.team_user_time,
                StringFormatUtils.xmlStrFormat(user.getRegTime(), R.string.param_register_time));
        helper.setText(R.id.team_user_name, StringFormatUtils
                .xmlStrFormat(user.getUserName(), R.string.param_contact_phone_number));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        PromoteUserInfo.PromoteUser item = getItem(position);
        // getItem gives null for a position outside the data, and then no dial intent is started.
        if (item != null) {
            mContext.startActivity(ExtraAppUtils.callPhoneDial(item.getUserName()));
        }
    }
}
