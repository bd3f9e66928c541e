/*
 * Shows one team type's paged list. Type 2 shows stores under a sort header through
 * TeamStorePresenter and TeamStoreAdapter; any other type shows promote users through
 * TeamPresenter and TeamAdapter. requestTeam builds a 20-row page request, and the presenter
 * answers through onStoreList or onTeamView. Those callbacks add the rows, advance page and pass
 * the total to the listener through callRefresh. Load-more scrolling calls requestTeam again for
 * the next page, and store requests also carry sidxKey and orderKey from the header.
 */
package com.pellatra.core.comment.team;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;

import com.android.common.utils.recycler.RecyclerUtils;
import com.android.common.widget.NestRadioGroup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.base.BaseFragment;
import com.pellatra.core.comment.bean.PromoteUserInfo;
import com.pellatra.core.comment.page.TeamStorePage;
import com.pellatra.core.comment.page.request.TeamPageRequest;

import java.util.ArrayList;
import java.util.List;

public class TeamFragment extends BaseFragment implements ITeamView, BaseQuickAdapter.RequestLoadMoreListener,
        TeamStorePresenter.ITeamStoreView {

    @BindView(R.id.global_recyclerview)
    RecyclerView mRecyclerView;

    /**
     * Set only by newInstance and not kept in the arguments, so a fragment made any other way has
     * no listener.
     */
    private OnTeamViewListener mTeamViewListener;

    /**
     * Stays 1 when there are no arguments; newInstance stores the real value under team_type, and
     * onCreate reads it back.
     */
    private int teamType = 1;

    private List<PromoteUserInfo.PromoteUser> mData;
    private TeamAdapter mAdapter;

    private TeamStorePage teamStoreInfo;
    private TeamStoreAdapter mStoreAdapter;

    /**
     * Sort field sent as sidx: null for the default order, otherwise add_time or fans_count after
     * a header click.
     */
    private String sidxKey;
    /**
     * Sort direction sent as order: null, asc or desc. Each header click flips it, and the first
     * click gives asc.
     */
    private String orderKey;

    /**
     * Latest promote-user response; callRefresh uses its total ahead of teamStoreInfo's.
     */
    private PromoteUserInfo promoteInfo;

    public interface OnTeamViewListener {
        void onTeamViewRefresh(int total);
    }

    public static TeamFragment newInstance(int teamType, OnTeamViewListener listener) {
        Bundle args = new Bundle();
        args.putInt("team_type", teamType);
        TeamFragment fragment = new TeamFragment();
        fragment.setArguments(args);
        fragment.mTeamViewListener = listener;
        return fragment;
    }

    @Override
    public int onLayoutId(Bundle savedInstanceState) {
        return R.layout.global_recyclerview;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            teamType = arguments.getInt("team_type", teamType);
        }
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {

        // Only the store list (type 2) gets the sort header; requestTeam picks its presenter by
        // the same test.
        if (teamType == 2) {
            mStoreAdapter = new TeamStoreAdapter(new ArrayList<>());
            View headerView = View.inflate(mContext, R.layout.rcy_head_team_seller, null);
            LinearLayout llRegTime = headerView.findViewById(R.id.ll_reg_time);
            LinearLayout llFans = headerView.findViewById(R.id.ll_fans);
            NestRadioGroup rgFilter = headerView.findViewById(R.id.rg_filter);

            RadioButton mRegTime = headerView.findViewById(R.id.rb_reg_time);
            RadioButton mFans = headerView.findViewById(R.id.rb_fans);
            mRegTime.setClickable(false);
            mFans.setClickable(false);

            ImageView mRegTimeUp = headerView.findViewById(R.id.iv_reg_time_up);
            ImageView mRegTimeDown = headerView.findViewById(R.id.iv_reg_time_down);
            ImageView mFansUp = headerView.findViewById(R.id.iv_fans_up);
            ImageView mFansDown = headerView.findViewById(R.id.iv_fans_down);
            // Checking the default button turns every arrow black and reloads from page 1 with no
            // sort. Checking a sort button only resets the other button's arrows, because the
            // click listener sets its own.
            rgFilter.setOnCheckedChangeListener((group, checkedId) -> {
                if (checkedId == R.id.rb_default) {
                    mRegTimeUp.setImageResource(R.drawable.ic_triangle_up_black);
                    mRegTimeDown.setImageResource(R.drawable.ic_triangle_down_black);

                    mFansUp.setImageResource(R.drawable.ic_triangle_up_black);
                    mFansDown.setImageResource(R.drawable.ic_triangle_down_black);

                    sidxKey = null;
                    orderKey = null;
                    isRefresh = true;
                    requestTeam();
                } else if (checkedId == R.id.rb_reg_time) {
                    mFansUp.setImageResource(R.drawable.ic_triangle_up_black);
                    mFansDown.setImageResource(R.drawable.ic_triangle_down_black);
                } else if (checkedId == R.id.rb_fans) {
                    mRegTimeUp.setImageResource(R.drawable.ic_triangle_up_black);
                    mRegTimeDown.setImageResource(R.drawable.ic_triangle_down_black);
                }
            });
            View.OnClickListener onClickListener = v -> {
                // Starts with the registration-time arrows; the fans cases switch to the fan
                // arrows, and any other id clears both so no arrow changes.
                ImageView curUpImg = mRegTimeUp;
                ImageView curDownImg = mRegTimeDown;
                switch (v.getId()) {
                    case R.id.rb_reg_time:
                    case R.id.ll_reg_time:
                        // The button is checked only when it is not checked yet, so a repeat click
                        // just flips the order without firing the group listener again.
                        if (!mRegTime.isChecked()) {
                            mRegTime.setChecked(true);
                        }
                        sidxKey = "add_time";
                        break;
                    case R.id.rb_fans:
                    case R.id.ll_fans:
                        if (!mFans.isChecked()) {
                            mFans.setChecked(true);
                        }
                        sidxKey = "fans_count";
                        curUpImg = mFansUp;
                        curDownImg = mFansDown;
                        break;
                    default:
                        curUpImg = null;
                        curDownImg = null;
                }
                // Both sort fields share orderKey, so switching field keeps flipping one
                // direction. For example, a time click from null gives asc, and a fans click after
                // it gives desc.
                if (TextUtils.isEmpty(orderKey) || "desc".equals(orderKey)) {
                    orderKey = "asc";
                    if (curUpImg != null) {
                        curUpImg.setImageResource(R.drawable.ic_triangle_up);
                    }
                    if (curDownImg != null) {
                        curDownImg.setImageResource(R.drawable.ic_triangle_down_black);
                    }
                } else {
                    orderKey = "desc";
                    if (curUpImg != null) {
                        curUpImg.setImageResource(R.drawable.ic_triangle_up_black);
                    }
                    if (curDownImg != null) {
                        curDownImg.setImageResource(R.drawable.ic_triangle_down);
                    }
                }
                // Every header click restarts the list at page 1.
                isRefresh = true;
                requestTeam();
            };
            llRegTime.setOnClickListener(onClickListener);
            llFans.setOnClickListener(onClickListener);
            mRegTime.setOnClickListener(onClickListener);
            mFans.setOnClickListener(onClickListener);

            mStoreAdapter.addHeaderView(headerView);
            RecyclerUtils.initDefaultLinearLoadMoreRecycler(mContext, mRecyclerView, mStoreAdapter, this);
        } else {
            mData = new ArrayList<>();
            mAdapter = new TeamAdapter(mData);
            RecyclerUtils.initDefaultLinearLoadMoreRecycler(mContext, mRecyclerView, mAdapter, this);
        }
        // Loads the first page once the list is set up.
        requestTeam();
    }

    private void requestTeam() {
        // A refresh restarts at page 1; otherwise page holds the next page, which goes up after
        // each non-empty response.
        if (isRefresh) {
            page = 1;
        }
        if (teamType == 2) {
            TeamPageRequest request = new TeamPageRequest();
            // Both paths ask for 20 rows a page. Store requests carry the sort keys, and user
            // requests carry the team type as the user type.
            request.setLimit(20);
            request.setPage(page);
            request.setOrder(orderKey);
            request.setSidx(sidxKey);
            // Each call makes a new presenter that reports back to this fragment through
            // onStoreList or onStoreListFail.
            new TeamStorePresenter(this).request(request);
        } else {
            TeamPageRequest request = new TeamPageRequest();
            request.setLimit(20);
            request.setPage(page);
            request.setUserType(teamType);
            new TeamPresenter(teamType, this).request(request);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        requestTeam();
    }

    @Override
    public void onTeamView(int teamType, PromoteUserInfo promoteInfo) {
        // Ends the load-more spinner first, before choosing between more rows, end of list and
        // failure.
        mAdapter.loadMoreComplete();

        if (promoteInfo != null) {
            this.promoteInfo = promoteInfo;
            callRefresh();
            List<PromoteUserInfo.PromoteUser> promoteUsers = promoteInfo.getPromoteUsers();
            if (promoteUsers != null && !promoteUsers.isEmpty()) {
                // The rows go into mData, the list the adapter holds, so notifyDataSetChanged
                // shows them; page then points at the next page.
                mData.addAll(promoteUsers);
                mAdapter.notifyDataSetChanged();
                page++;
            } else {
                // An empty page marks the end of the list, so load-more stops asking.
                mAdapter.loadMoreEnd();
            }
        } else {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onTeamViewFail(int teamType, String message) {
        ShowInfo(message);
        // Besides showing the message, this puts the adapter in its failed load-more state.
        mAdapter.loadMoreFail();
    }

    /**
     * Reports the user total if set, else the store total, else 0. Does nothing when no listener
     * was given.
     */
    public void callRefresh() {
        if (mTeamViewListener != null) {
            int totalCount = 0;
            if (promoteInfo != null) {
                totalCount = promoteInfo.getTotalPromoteCount();
            } else if (teamStoreInfo != null) {
                totalCount = teamStoreInfo.getTotalCount();
            }
            mTeamViewListener.onTeamViewRefresh(totalCount);
        }
    }

    @Override
    public void onStoreList(TeamStorePage teamStoreInfo) {
        // On a refresh the old stores are cleared before the new page is added, and isRefresh is
        // reset so later pages are appended.
        if (isRefresh) {
            mStoreAdapter.setNewData(null);
            isRefresh = false;
        }
        mStoreAdapter.loadMoreComplete();
        if (teamStoreInfo != null) {
            this.teamStoreInfo = teamStoreInfo;
            // promoteInfo stays null for type 2, so callRefresh reports this page's store total.
            callRefresh();
            List<TeamStore> storeList = teamStoreInfo.getList();
            if (storeList != null && !storeList.isEmpty()) {
                mStoreAdapter.addData(storeList);
                page++;
            } else {
                mStoreAdapter.loadMoreEnd();
            }
        } else {
            mStoreAdapter.loadMoreFail();
        }
    }

    @Override
    public void onStoreListFail(String message) {
        // Each adapter exists only for its own type, so the failure goes to the one this fragment
        // created.
        if (teamType == 2) {
            mStoreAdapter.loadMoreFail();
        } else {
            mAdapter.loadMoreFail();
        }
    }
}
