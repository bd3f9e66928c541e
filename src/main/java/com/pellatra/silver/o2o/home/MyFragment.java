/*
 * Shows the user's profile screen: avatar, nickname and a total wallet balance that can be masked,
 * plus entry points to collections, footprints, reviews, addresses, wallet, team, sharing,
 * certification, messages and settings. Each time the fragment becomes visible, through onResume
 * or onHiddenChanged, and each time the login-change broadcast arrives, refresh redraws the
 * profile and refreshWallet requests the balance, which returns through onWallet. The eye icon's
 * tag holds whether the balance is shown, and the balance label's tag holds the unmasked text.
 * onViewClicked and onWallet coordinate through those two tags. Sharing shows a loading indicator
 * that onShareInfo or onShareErr hides.
 */
package com.pellatra.silver.o2o.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.customize.module.base.arouter.ARouterUtils;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.utils.ResUtils;
import com.android.common.utils.StringFormatUtils;
import com.android.common.utils.UIUtils;
import com.android.common.utils.glide.GlideHelper;
import com.gyf.barlibrary.ImmersionBar;
import com.pellatra.core.comment.address.AddressActivity;
import com.pellatra.core.comment.base.BaseFragment;
import com.pellatra.core.comment.bean.AppShareConfig;
import com.pellatra.core.comment.bean.UserWallet;
import com.pellatra.core.comment.broad.BroadCastManage;
import com.pellatra.core.comment.certification.CertificationActivity;
import com.pellatra.core.comment.message.MessageCenterActivity;
import com.pellatra.core.comment.setting.SettingActivity;
import com.pellatra.core.comment.share.AppSharePresenter;
import com.pellatra.core.comment.share.IShareView;
import com.pellatra.core.comment.team.TeamActivity;
import com.pellatra.core.comment.user.UserCache;
import com.pellatra.core.comment.utils.GlideOptionUtils;
import com.pellatra.core.comment.utils.ShareSDKUtils;
import com.pellatra.core.comment.wallet.UserWalletPresenter;
import com.pellatra.silver.o2o.R;
import com.pellatra.silver.o2o.collection.StoreCollectionActivity;
import com.pellatra.silver.o2o.footprint.O2OFootprintActivity;
import com.pellatra.silver.o2o.order.O2OCommentOrderActivity;
import com.pellatra.silver.o2o.wallet.UserWalletActivity;

import java.math.BigDecimal;

public class MyFragment extends BaseFragment implements UserWalletPresenter.IUserWalletView, IShareView {

    @BindView(R.id.avatar)
    ImageView mPersonalAvatar;
    /**
     * Created lazily by initBar and released in onDestroy.
     */
    ImmersionBar immersionBar;
    private BroadCastManage mBroadCastManage;
    /**
     * Registered in initSuccessView and unregistered in onDestroy. Only the login-change action,
     * resolved for this context by getRealAction, triggers a redraw and a new balance request.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BroadCastManage.getRealAction(mContext, BroadCastManage.LOGIN_CHANGE_ACTION)
                    .equals(intent.getAction())) {
                refresh();
                refreshWallet();
            }
        }
    };
    @BindView(R.id.nick_name)
    TextView nickName;
    @BindView(R.id.eye)
    ImageView mEye;
    @BindView(R.id.total_asset)
    TextView mTotalAsset;

    public static MyFragment newInstance() {
        Bundle bundle = new Bundle();
        MyFragment fragment = new MyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int onLayoutId(Bundle bundle) {
        return R.layout.f_my;
    }

    @Override
    public void initSuccessView(Bundle bundle) {
        // Registration needs mContext. If this method never ran, mBroadCastManage stays null and
        // onDestroy skips unregistering.
        mBroadCastManage = new BroadCastManage(mContext);
        mBroadCastManage.registerUserInfoChange(receiver);
        initBar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (immersionBar != null) {
            immersionBar.destroy();
            immersionBar = null;
        }
        if (mBroadCastManage != null) {
            mBroadCastManage.unregisterUserInfoChange(receiver);
        }
    }

    @Override
    public void onHiddenChanged(boolean isHidden) {
        super.onHiddenChanged(isHidden);
        // A hidden fragment keeps its view, so showing it again reapplies the status bar settings
        // and reloads the profile and balance, which may have changed while it was hidden.
        if (!isHidden) {
            initBar();
            refresh();
            refreshWallet();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs while this fragment is hidden behind a sibling. The refresh is
        // skipped in that case and left to onHiddenChanged.
        if (!isHidden()) {
            refresh();
            refreshWallet();
        }
    }

    void initBar() {
        // The bar object is made once per fragment and reused. Each call to init reapplies the
        // status bar view, the transparent color and the light font.
        if (null == immersionBar) {
            immersionBar = ImmersionBar.with(this);
        }
        immersionBar.statusBarView(R.id.p_status_bar)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false, 0.2f)
                .init();
    }

    @OnClick({R.id.eye, R.id.p_my_collection, R.id.p_my_footprint, R.id.p_my_evaluate, R.id.p_my_address
            , R.id.sc_wallet, R.id.sc_promote_affiliate, R.id.sc_to_promote, R.id.sc_certification,R.id.iv_message})
    public void onViewClicked(View view) {
        // When notLogin returns true, this handler does nothing further, and that includes the eye
        // toggle.
        if (UserCache.notLogin(mContext)) {
            return;
        }
        switch (view.getId()) {
            case R.id.eye: {
                ImageView imageView = (ImageView) view;
                // The tag is read through its string form, so a null tag becomes "null", which
                // parses as false. The first click on an untagged eye therefore sets showFlag to
                // true. For example, a tag of true gives showFlag false, the closed icon and six
                // asterisks; the next click restores the text kept in the label's tag.
                boolean showFlag = !Boolean.valueOf(String.valueOf(view.getTag()));
                view.setTag(showFlag);
                imageView.setImageResource(showFlag ? R.drawable.ic_eye_open : R.drawable.ic_eye_close);
                // When showing, the label's tag is preferred because the visible text may be the
                // mask. With no tag, the current text is kept.
                mTotalAsset.setText(showFlag ? (mTotalAsset.getTag() != null ? mTotalAsset.getTag().toString() : mTotalAsset.getText()) : "******");
                break;
            }
            case R.id.iv_message: {
                UIUtils.openActivity(mContext, MessageCenterActivity.class);
                break;
            }
            case R.id.p_my_collection: {
                UIUtils.openActivity(mContext, StoreCollectionActivity.class);
                break;
            }
            case R.id.p_my_footprint: {
                UIUtils.openActivity(mContext, O2OFootprintActivity.class);
                break;
            }
            case R.id.p_my_evaluate: {
                UIUtils.openActivity(mContext, O2OCommentOrderActivity.class);
                break;
            }
            case R.id.p_my_address: {
                UIUtils.openActivity(mContext, AddressActivity.class);
                break;
            }
            case R.id.sc_wallet: {
                UIUtils.openActivity(mContext, UserWalletActivity.class);
                break;
            }
            case R.id.sc_promote_affiliate: {
                UIUtils.openActivity(mContext, TeamActivity.class);
                break;
            }
            case R.id.sc_to_promote: {
                onMenuShare();
                break;
            }
            case R.id.sc_certification:{
                UIUtils.openActivity(mContext, CertificationActivity.class);
                break;
            }
        }
    }

    @OnClick({R.id.avatar, R.id.nick_name})
    void onAvatarClick(View view) {
        // 打开用户信息界面
        ARouterUtils.navigation(UserCache.getLoginState() ? "/CoreComment/userInfo" : "/CoreComment/login");
    }


    @OnClick(R.id.iv_setting)
    void settingClick(View view) {
        // 设置
        UIUtils.openActivity(mContext, SettingActivity.class);
    }

    /**
     * Only the logged-out branch resets the balance label and the eye. The logged-in branch leaves
     * them for onWallet to fill.
     */
    void refresh() {
        if (UserCache.getLoginState()) {
            GlideHelper.displayImage(getContext(), UserCache.getHeadUrl(), mPersonalAvatar, GlideOptionUtils.getCircleUserOption());
            String nickname = UserCache.getNickname();
            // An empty or null nickname falls back to the username passed through formatMobileStr.
            nickname = TextUtils.isEmpty(nickname) ? StringFormatUtils.formatMobileStr(UserCache.getUsername()) : nickname;
            nickName.setText(nickname);
        } else {
            // When logged out, both the text and the tag are reset to the zero string, so
            // unmasking also shows zero. The eye is open, picture and tag alike.
            mTotalAsset.setText(R.string.des_rmb_zero_point_zero);
            mTotalAsset.setTag(ResUtils.string(R.string.des_rmb_zero_point_zero));
            mEye.setImageResource(R.drawable.ic_eye_open);
            mEye.setTag(true);
            mPersonalAvatar.setImageResource(R.drawable.default_avatar);
            nickName.setText(R.string.not_login_tips);
        }

    }

    private void refreshWallet() {
        if (UserCache.getLoginState()) {
            // A new presenter is made for each request. No request is sent while logged out, so
            // the zero balance that refresh sets stays in place.
            new UserWalletPresenter(this).request(null);
        }
    }

    @Override
    public void onWallet(UserWallet wallet) {
        // The total is the enabled integral plus the locked integral. For example, 10.50 plus 2.00
        // gives 12.50, which is then formatted with the price string.
        BigDecimal value = wallet.getCurrentEnableIntegral().add(wallet.getCurrentLockIntegral());
        // With the eye open, the formatted total is both shown and stored in the tag. With the eye
        // closed, or with no eye tag (which counts as closed here), only the tag changes, so the
        // current text stays until the eye is clicked.
        if (Boolean.valueOf(String.valueOf(mEye.getTag()))) {
            mTotalAsset.setText(StringFormatUtils.xmlStrFormat(String.valueOf(value), R.string.param__price));
            mTotalAsset.setTag(mTotalAsset.getText().toString());
        } else {
            mTotalAsset.setTag(StringFormatUtils.xmlStrFormat(String.valueOf(value), R.string.param__price).toString());
        }
    }


    @Override
    public void onWalletFail(String msg) {

    }

    private void onMenuShare() {
        // 推广下级
        showLoading();
        // The loading indicator shown above is hidden by whichever callback runs, onShareInfo or
        // onShareErr.
        new AppSharePresenter(this).request(null);
    }

    @Override
    public void onShareInfo(AppShareConfig shareConfig) {
        hideLoading();
        // A null config only hides the loading indicator, and no share sheet opens.
        if (null != shareConfig) {
            ShareSDKUtils.getInstance().showShare(getContext(),
                    shareConfig.getTitle(), shareConfig.getContent(),
                    shareConfig.getLogPhoto(), shareConfig.getUrl(), true);
        }
    }

    @Override
    public void onShareErr(String err) {
        hideLoading();
        ShowInfo(err);
    }
}
