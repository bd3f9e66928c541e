/*
 * Shows one team store passed in through the intent, plus its new fans and new trades for a chosen
 * day. Setup fills the fixed fields from the store, builds a year-month-day picker, and then
 * requests today's figures. Each day picked in the picker runs requestDate again, which creates a
 * TeamStoreDetailPresenter; the figures come back through onTeamStoreDetail.
 */
package com.pellatra.core.comment.team;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.common.utils.DateUtils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.R2;
import com.pellatra.core.comment.base.BaseActivity;
import com.pellatra.core.comment.bean.SimpleReq;
import com.pellatra.core.comment.bean.TeamStoreDetail;

import java.util.Calendar;
import java.util.Date;

@Route(path = "/CoreComment/team/storeDetail")
public class TeamStoreDetailActivity extends BaseActivity implements TeamStoreDetailPresenter.ITeamStoreDetailView {

    TimePickerView mTimePicker;

    @BindView(R2.id.day_filter)
    TextView mDate;
    @BindView(R2.id.fans_count)
    TextView mFansCount;

    @BindView(R2.id.store_name)
    TextView mName;
    @BindView(R2.id.level_name)
    TextView mLevelName;
    @BindView(R2.id.phone)
    TextView mPhone;

    @BindView(R2.id.add_fans)
    TextView mAddFans;
    @BindView(R2.id.add_trading)
    TextView mAddTrading;
    @BindView(R2.id.register_time)
    TextView mRegTime;

    TeamStore store;

    @Override
    public int onLayoutId() {
        return R.layout.activity_team_store_detail;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle("详情");
        Intent intent = getIntent();
        // Null when the intent lacks the "team_store" extra; then the text views keep their layout
        // defaults and requestDate sends nothing.
        store = (TeamStore) intent.getSerializableExtra("team_store");
        if(store != null){
            mName.setText(store.storeName);
            mLevelName.setText(store.levelName);
            mPhone.setText(store.userName);
            mRegTime.setText(store.addTime);
            mFansCount.setText("总粉丝："+store.totalFans);
        }
        // initTimePicker reads store, so it has to run after the assignment above; passing null
        // makes requestDate fall back to today.
        initTimePicker();
        requestDate(null);
    }

    private void initTimePicker() {
        // The earliest pickable day is the store's add time when DateUtils.toMillis can parse it;
        // otherwise it is the current moment, which narrows the range to today only.
        Calendar startCalendar = Calendar.getInstance();
        if(store != null){
            Long milis = DateUtils.toMillis(store.addTime);
            if(milis != null){
                startCalendar.setTime(new Date(milis));
            }
        }
        mTimePicker = new TimePickerBuilder(this, (date, v) -> {
            // The picked Date is formatted as year-month-day and becomes the day sent in a fresh
            // request.
            requestDate(DateUtils.formatYMD(date));
        }).setContentTextSize(16).setSubCalSize(14)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(startCalendar, Calendar.getInstance())
                .setDate(Calendar.getInstance())
                .build();
    }

    @OnClick(R2.id.day_filter)
    void dateFilter(View v) {
        mTimePicker.show();
    }

    /**
     * Takes a day string, or null or empty meaning today, and shows it in the filter view. For a
     * day D it asks for the time "D 00:00:00", the start of that day.
     */
    private void requestDate(String time) {
        if (store != null) {
            if (TextUtils.isEmpty(time)) {
                time = DateUtils.formatYMD(System.currentTimeMillis());
            }
            mDate.setText(time);
            SimpleReq simpleReq = new SimpleReq();
            simpleReq.storeId = store.storeId;
            simpleReq.time = time + " 00:00:00";
            // A new presenter is made for each request, and its result arrives later in
            // onTeamStoreDetail.
            TeamStoreDetailPresenter presenter = new TeamStoreDetailPresenter(this);
            presenter.request(simpleReq);
        }
    }

    @Override
    public void onTeamStoreDetail(TeamStoreDetail teamStoreDetail) {
        // Both counts are shown with a leading plus sign, and the trade count also gets a unit
        // suffix.
        mAddFans.setText("+"+teamStoreDetail.newFansCount);
        mAddTrading.setText("+"+teamStoreDetail.newTansCount+"笔");
    }
}
