/*
 * Runs the home screen: a bottom navigation bar switches four fragments in one container, and a
 * version check runs at start at most once an hour. Each fragment is created on its first
 * selection and added once, then only hidden and shown, so it keeps its state; currentFragment and
 * currentItemId record the visible tab. The bar takes an alternate colour style while the
 * brush-store fragment reports full screen, and the normal style otherwise. A version answer
 * stores its arrival time and opens an upgrade dialog when the server version differs from the
 * installed one.
 */
package com.pellatra.silver.o2o;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.common.utils.DateUtils;
import com.android.common.utils.ResUtils;
import com.android.common.utils.SPUtils;
import com.android.common.utils.UIUtils;
import com.android.common.utils.VersionUtils;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.pellatra.core.comment.NavigationBottomChange;
import com.pellatra.core.comment.UpgradeAppDialog;
import com.pellatra.core.comment.base.BaseActivity;
import com.pellatra.core.comment.bean.AppPatch;
import com.pellatra.core.comment.o2o.order.O2OUserOrderFragment;
import com.pellatra.core.comment.user.UserCache;
import com.pellatra.core.comment.version.AppPatchPresenter;
import com.pellatra.core.comment.version.INewPatchView;
import com.pellatra.core.comment.video.BrushStoreVideoFragment;
import com.pellatra.silver.o2o.home.HomeFragment;
import com.pellatra.silver.o2o.home.MyFragment;

@Route(path = "/UserClient/home")
public class AppHomeActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener , NavigationBottomChange , INewPatchView {

    @BindView(R.id.bottom_navigation_view)
    BottomNavigationViewEx mBottomNavigationView;

    HomeFragment mHomeF;
    O2OUserOrderFragment mOrderF;
    BrushStoreVideoFragment mBrushStoreVideoF;
    MyFragment mMyF;
    Fragment currentFragment;
    /**
     * -1 matches no menu id, so the first selection is never treated as a repeat.
     */
    int currentItemId = -1;
    UpgradeAppDialog upgradeAppDialog;
    @Override
    public int onLayoutId() {
        return R.layout.activity_app_home;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        hideToolBar();
        setDoubleKeyDownExit(true);
        initBottomNavigation();
        checkVersion();
    }

    private void initBottomNavigation() {
        mBottomNavigationView.setTextSize(11);
        mBottomNavigationView.setIconsMarginTop(UIUtils.dp2Px(12));
        mBottomNavigationView.setOnNavigationItemSelectedListener(this);
        // Called after the listener is set so that the initial selection goes through
        // onNavigationItemSelected like a tap.
        mBottomNavigationView.setCurrentItem(0);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The order tab needs a logged-in user; returning false leaves the previous tab selected
        // and commits nothing.
        if(R.id.app_order == item.getItemId() && UserCache.notLogin(this)){
            return false;
        }
        // Selecting the tab that is already visible is ignored, so no empty transaction is
        // committed.
        if(currentFragment != null && currentItemId == item.getItemId()){
            return false;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The previous fragment is hidden rather than removed so its views and state survive the
        // switch.
        if(currentFragment != null){
            transaction.hide(currentFragment);
        }
        currentItemId = item.getItemId();
        switch (item.getItemId()){
            case R.id.app_home:
                if(mHomeF == null){
                    mHomeF = HomeFragment.newInstance();
                }
                // The isAdded check stops a fragment from being added a second time when the user
                // returns to its tab, which the fragment manager would reject with an exception.
                if(!mHomeF.isAdded()){
                    transaction.add(R.id.main_container,mHomeF,HomeFragment.class.getSimpleName());
                }
                currentFragment = mHomeF;
                bottomChange(false);
                break;
            case R.id.app_my:
                if(mMyF == null){
                    mMyF = MyFragment.newInstance();
                }
                if(!mMyF.isAdded()){
                    transaction.add(R.id.main_container,mMyF,MyFragment.class.getSimpleName());
                }
                currentFragment = mMyF;
                bottomChange(false);
                break;
            case R.id.app_brush_store:
                if(mBrushStoreVideoF == null){
                    mBrushStoreVideoF = BrushStoreVideoFragment.newInstance();
                    // Only this fragment gets the listener, so it alone can call
                    // onNavigationNormal or onNavigationFullScreen to restyle the bar.
                    mBrushStoreVideoF.setNavigationBottomChangeListener(this);
                }
                if(!mBrushStoreVideoF.isAdded()){
                    transaction.add(R.id.main_container, mBrushStoreVideoF,BrushStoreVideoFragment.class.getSimpleName());
                }
                currentFragment = mBrushStoreVideoF;
                // The alternate style is used only when the fragment's current tab is 0; returning
                // while tab 1 is showing keeps the normal style.
                bottomChange(mBrushStoreVideoF.getCurrentTab() == 0);
                break;
            case R.id.app_order:
                if(mOrderF == null){
                    mOrderF = O2OUserOrderFragment.newInstance(true);
                }
                if(!mOrderF.isAdded()){
                    transaction.add(R.id.main_container, mOrderF,O2OUserOrderFragment.class.getSimpleName());
                }
                currentFragment = mOrderF;
                bottomChange(false);
                break;
        }
        transaction.show(currentFragment);
        // Allowing state loss lets the switch go through even after the activity state is saved,
        // but such a change can be lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
        return true;
    }

    /**
     * Only true selects the alternate colours; every other tab passes false and gets the white
     * background with the normal selectors.
     */
    private void bottomChange(boolean isBrushStore){
        if (isBrushStore){
            mBottomNavigationView.setBackgroundColor(ResUtils.color(R.color.C_33282828));
            mBottomNavigationView.setItemTextColor(ResUtils.colorStateList(R.color.app_main_white_check_selector));
            mBottomNavigationView.setItemIconTintList(ResUtils.colorStateList(R.color.app_main_white_check_selector));
        }else {
            mBottomNavigationView.setBackgroundColor(ResUtils.color(R.color.white));
            mBottomNavigationView.setItemTextColor(ResUtils.colorStateList(R.color.app_main_check_selector));
            mBottomNavigationView.setItemIconTintList(ResUtils.colorStateList(R.color.app_main_icon_check_selector));
        }
    }

    @Override
    public void onNavigationNormal() {
        bottomChange(false);
    }

    @Override
    public void onNavigationFullScreen() {
        bottomChange(true);
    }

    // Checks for a new version at most once per hour
    private void checkVersion(){
        long everyMillis = DateUtils.getHourMillis(1);
        long spTime  = SPUtils.getLong(this,"check_apk_last_time");
        // A stored time of -1 also triggers a request; otherwise one is sent only when
        // isEnoughTime reports an hour since the stored time.
        if(spTime == -1 || DateUtils.isEnoughTime(spTime,System.currentTimeMillis(),everyMillis)){
            new AppPatchPresenter(this).request("1/3");
        }
    }

    @Override
    public void onAppPatch(AppPatch response) {
        // The time is saved only when an answer arrives, so a failed request reaches onAppErr,
        // leaves the old time, and the next start tries again.
        SPUtils.setLong(this,"check_apk_last_time",System.currentTimeMillis());
        // Any difference opens the dialog, not only a newer server version; getMust is passed on
        // as the dialog's last argument.
        if(!VersionUtils.getVersionName(this).equals(response.getVersion())){
            initUpgradeDialog(response.getName(),response.getUrl(),response.getMust());
        }

    }
    private void initUpgradeDialog(String appName,String downUrl,boolean neced){
        // One dialog instance is created lazily and reused for later answers.
        if(upgradeAppDialog == null){
            upgradeAppDialog = new UpgradeAppDialog();
        }
        upgradeAppDialog.show(this,appName,downUrl,neced);
    }

    @Override
    public void onAppErr(String message) {
        ShowInfo(message);
    }
}
