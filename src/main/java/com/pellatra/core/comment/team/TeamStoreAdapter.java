/*
 * Lists team stores in item_team rows with a circular logo, store name, level, formatted join
 * time, contact phone and fan count. A row tap opens TeamStoreDetailActivity with the store under
 * team_store. A tap on call_phone dials the store's user name.
 */
package com.pellatra.core.comment.team;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.android.common.utils.ExtraAppUtils;
import com.android.common.utils.StringFormatUtils;
import com.android.common.utils.UIUtils;
import com.android.common.utils.glide.GlideHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.utils.GlideOptionUtils;

import java.util.List;

public class TeamStoreAdapter extends BaseQuickAdapter<TeamStore, BaseViewHolder>
        implements BaseQuickAdapter.OnItemClickListener,BaseQuickAdapter.OnItemChildClickListener {

    public TeamStoreAdapter(@Nullable List<TeamStore> data) {
        super(R.layout.item_team, data);
        // The adapter handles its own row clicks and child clicks.
        this.setOnItemClickListener(this);
        this.setOnItemChildClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamStore storeInfo) {
        // Registers call_phone as a clickable child of each row so onItemChildClick receives its
        // taps.
        helper.addOnClickListener(R.id.call_phone);
        ImageView mIvAvatar = helper.getView(R.id.avatar);
        GlideHelper.displayImage(mContext, storeInfo.imgLogo, mIvAvatar,
                GlideOptionUtils.getCircleUserOption());
        helper.setText(R.id.team_real_name, storeInfo.storeName);
        helper.setText(R.id.team_user_level, storeInfo.levelName);
        helper.setText(R.id.team_user_time,
                StringFormatUtils.xmlStrFormat(storeInfo.addTime, R.string.param_register_time));

        helper.setText(R.id.team_user_name, StringFormatUtils
                .xmlStrFormat(storeInfo.userName, R.string.param_contact_phone_number));

        // Only this adapter makes fans_layout visible; TeamAdapter uses the same item_team layout
        // and leaves it unchanged.
        helper.setVisible(R.id.fans_layout, true);
        helper.setText(R.id.store_fans_count, String.valueOf(storeInfo.totalFans));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes the tapped TeamStore object itself as the team_store extra.
        UIUtils.openActivity(mContext, TeamStoreDetailActivity.class, "team_store", getItem(position));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        TeamStore item = getItem(position);
        // A null item from a position outside the data is skipped, so no dialer starts.
        if (item != null) {
            mContext.startActivity(ExtraAppUtils.callPhoneDial(item.userName));
        }
    }
}
