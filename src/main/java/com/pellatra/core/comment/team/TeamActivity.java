/*
 * Shows a team screen whose radio group switches between four team lists, each held by a
 * TeamFragment in team_container. Checking a tab hides the current fragment and adds the tab's
 * fragment the first time it is picked. It then shows that fragment, runs the transaction at once
 * and asks the fragment to report its total. Fragments send totals back through onTeamViewRefresh,
 * which writes the count into the header text.
 */
package com.pellatra.core.comment.team;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.base.BaseActivity;

@Route(path = "/CoreComment/team/detail")
public class TeamActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, TeamFragment.OnTeamViewListener {

    @BindView(R.id.team_total_member)
    TextView mTotalMember;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.rg_team)
    RadioGroup mTeamGroup;
    @BindView(R.id.member_team)
    RadioButton mMemberTeam;

    /**
     * Each is created the first time its tab is checked and reused after that; the member, seller,
     * service and agent tabs pass team types 1, 2, 3 and 4.
     */
    private TeamFragment mMemberTeamF;
    private TeamFragment mSellerTeamF;
    private TeamFragment mServiceTeamF;
    private TeamFragment mAgentTeamF;

    /**
     * The fragment now shown; it is null until the first tab check and is hidden before the next
     * one is shown.
     */
    private TeamFragment mCurrentF;

    @Override
    public int onLayoutId() {
        return R.layout.activity_team;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        mTitle.setText(R.string.des_to_promote_affiliate);
        mTeamGroup.setOnCheckedChangeListener(this);
        // Checking the member button fires onCheckedChanged, which creates the first fragment;
        // this only works because the listener is set on the line before.
        mMemberTeam.setChecked(true);

        hideToolBar();
        initNewImmersionBar();
    }

    private void initNewImmersionBar() {
        immersionBar.statusBarView(R.id.s_bar)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true, 0.2f).init();
    }

    @OnClick(R.id.head_back)
    void onBack(View view) {
        finish();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (mCurrentF != null) {
            transaction.hide(mCurrentF);
        }
        if (checkedId == R.id.member_team) {
            if (mMemberTeamF == null) {
                mMemberTeamF = TeamFragment.newInstance(1, this);
                transaction.add(R.id.team_container, mMemberTeamF);
            }
            mCurrentF = mMemberTeamF;
        } else if (checkedId == R.id.seller_team) {
            if (mSellerTeamF == null) {
                mSellerTeamF = TeamFragment.newInstance(2, this);
                transaction.add(R.id.team_container, mSellerTeamF);
            }
            mCurrentF = mSellerTeamF;
        } else if (checkedId == R.id.service_team) {
            if (mServiceTeamF == null) {
                mServiceTeamF = TeamFragment.newInstance(3, this);
                transaction.add(R.id.team_container, mServiceTeamF);
            }
            mCurrentF = mServiceTeamF;
        } else if (checkedId == R.id.agent_team) {
            if (mAgentTeamF == null) {
                mAgentTeamF = TeamFragment.newInstance(4, this);
                transaction.add(R.id.team_container, mAgentTeamF);
            }
            mCurrentF = mAgentTeamF;
        }
        // commitAllowingStateLoss lets the switch go through even when the activity state has
        // already been saved.
        transaction.show(mCurrentF).commitAllowingStateLoss();
        // Running pending transactions now attaches a newly added fragment before callRefresh asks
        // it for its total.
        fm.executePendingTransactions();
        // Re-reports the selected fragment's last known total so the header count matches the
        // visible tab; a fragment with no response yet reports 0.
        mCurrentF.callRefresh();
    }

    @Override
    public void onTeamViewRefresh(int totalCount) {
        mTotalMember.setText(String.valueOf(totalCount));
    }
}
