/*
 * Shows a pickup store's logo, name, contact phone and address from the store passed in the
 * arguments, and opens a map-route chooser when the location button is tapped. The device position
 * is fetched lazily. The first tap starts the location wrapper, whose result callback saves the
 * coordinates and then opens the chooser from them. Later taps reuse the saved coordinates
 * directly. The fragment registers for location results only when a store is present, and
 * unregisters on destroy.
 */
package com.pellatra.core.comment.o2o.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.utils.StringFormatUtils;
import com.android.common.utils.glide.GlideHelper;
import com.baidu.location.BDLocation;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.R2;
import com.pellatra.core.comment.base.BaseFragment;
import com.pellatra.core.comment.bean.CreateStoreInfo;
import com.pellatra.core.comment.popwindow.MapSelectPop;
import com.support.map.BDLocationWrapper;

public class IntoStoreFragment extends BaseFragment implements BDLocationWrapper.ILocationResult {
    @BindView(R2.id.store_logo)
    ImageView mStoreLogo;
    @BindView(R2.id.store_name)
    TextView mStoreName;
    @BindView(R2.id.store_phone)
    TextView mStorePhone;
    @BindView(R2.id.store_address)
    TextView mStoreAddress;

    /**
     * Zero in either coordinate means no fix has been received yet; onViewClick uses this to
     * choose between opening the chooser and starting location.
     */
    private double mCurrentLat = 0;
    private double mCurrentLon = 0;
    private CreateStoreInfo store;
    private BDLocationWrapper mBDLoc;
    private MapSelectPop mMapSelectPop;


    /**
     * Passes the store through the argument bundle under the key that initSuccessView reads back.
     */
    public static IntoStoreFragment newInstance(CreateStoreInfo store){
        Bundle args = new Bundle();
        args.putSerializable("store",store);
        IntoStoreFragment fragment = new IntoStoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int onLayoutId(Bundle savedInstanceState) {
        return R.layout.f_into_store;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        store = (CreateStoreInfo) getArguments().getSerializable("store");
        // With no store, the location wrapper and chooser are never created; the store null checks
        // in the click path keep them from being touched.
        if (store != null){
            GlideHelper.displayImage(mContext,store.getImgLogo(),mStoreLogo);
            mStoreName.setText(store.getMerchantAlias());
            mStorePhone.setText(StringFormatUtils.xmlStrFormat(store.getMerchantServicePhone(),R.string.param_contact_phone_number));
            mStoreAddress.setText(store.getMerchantAddress());
            mMapSelectPop = new MapSelectPop(mContext);
            mBDLoc = BDLocationWrapper.getInstance(mContext).registerLocationResult(this);
        }
    }

    @OnClick(R2.id.location)
    void onViewClick(View v){
        if (!getUserVisibleHint() || store == null)
            return;
        if (mCurrentLat != 0 && mCurrentLon != 0){
            selectMap();
        }else {
            mBDLoc.start();
        }

    }
    private void selectMap(){
        if (!getUserVisibleHint() || store == null)
            return;
        // When no map app is available, a tip is shown instead of the chooser.
        if (mMapSelectPop.isNoMap()) {
            ShowInfo(R.string.no_map_tips);
            return;
        }
        mMapSelectPop.show(store.getMerchantAlias(),store.getLatitude(), store.getLongitude(), mCurrentLat, mCurrentLon);
    }

    @Override
    public void onLocResult(BDLocation loc) {
        mCurrentLat = loc.getLatitude();
        mCurrentLon = loc.getLongitude();
        selectMap();
    }

    @Override
    public void onLocFail(String msg) {
        ShowInfo("位置信息获取失败");
    }
    @Override
    public void onDestroy() {
        if (mBDLoc != null){
            mBDLoc.unRegisterLocationResult(this);
        }
        super.onDestroy();
    }
    @Override
    public String baseTitle() {
        return "到店自取";
    }
}
