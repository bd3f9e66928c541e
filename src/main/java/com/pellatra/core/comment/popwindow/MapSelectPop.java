/*
 * Bottom popup that lets the user pick an installed map app and open it with a store's location.
 * The constructor checks for three map packages once and shows and wires a button only for each
 * one found. show stores the store and user coordinates and displays the popup, then onClick
 * passes them to OpenExternalMapAppUtils for the chosen app. isNoMap lets a caller skip showing
 * the popup when none of the three is installed.
 */
package com.pellatra.core.comment.popwindow;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.android.common.utils.map.MapLatLon;
import com.android.common.utils.map.OpenExternalMapAppUtils;
import com.android.common.widget.BasePopupWindow;
import com.pellatra.core.comment.R;

public class MapSelectPop extends BasePopupWindow implements View.OnClickListener {
    private View mMenuView;
    /**
     * The store coordinates are kept as the strings given to show and are passed straight to
     * MapLatLon.
     */
    private String storeName;
    private String storeLat;
    private String storeLon;
    private double myLat;
    private double myLon;
    /**
     * Computed once in the constructor, so an app installed while the popup exists is not
     * reflected.
     */
    private boolean noMap;

    public MapSelectPop(Context mContext) {
        super(mContext, true);
        setAnimationStyle(R.style.AnimBottom);

        boolean hasBaidu = OpenExternalMapAppUtils.checkApkExist(mContext, "com.baidu.BaiduMap");
        boolean hasGaode = OpenExternalMapAppUtils.checkApkExist(mContext, "com.autonavi.minimap");
        boolean hasTencent = OpenExternalMapAppUtils.checkApkExist(mContext, "com.tencent.map");
        // For example, with only the Tencent map installed, hasTencent is true and noMap is false.
        noMap = !hasBaidu && !hasGaode && !hasTencent;
        initView(mContext, hasGaode, hasBaidu, hasTencent);
    }

    private void initView(Context mContext, boolean hasGaode, boolean hasBaidu, boolean hasTencent) {
        initViewSelectedPic(mContext, hasGaode, hasBaidu, hasTencent);
        setContentView(mMenuView);
    }

    private void initViewSelectedPic(Context mContext, boolean hasGaode, boolean hasBaidu, boolean hasTencent) {
        // Buttons for missing apps keep the visibility the layout gives them and get no click
        // listener.
        mMenuView = View.inflate(mContext, R.layout.pop_select_map, null);

        if (hasGaode) {
            TextView btnGaode = (TextView) mMenuView.findViewById(R.id.btn_select_gaode);
            btnGaode.setVisibility(View.VISIBLE);
            btnGaode.setOnClickListener(this);
        }

        if (hasBaidu) {
            TextView btnBaidu = (TextView) mMenuView.findViewById(R.id.btn_select_baidu);
            btnBaidu.setVisibility(View.VISIBLE);
            btnBaidu.setOnClickListener(this);
        }

        if (hasTencent) {
            TextView btnTencent = (TextView) mMenuView.findViewById(R.id.btn_select_tencent);
            btnTencent.setVisibility(View.VISIBLE);
            btnTencent.setOnClickListener(this);
        }

        // Cancel shares onClick; no branch there matches its id, so tapping it only dismisses.
        mMenuView.findViewById(R.id.btn_select_pic_cancel).setOnClickListener(this);
    }

    /**
     * 显示
     *
     * @param shopName 店铺名字
     * @param shopLat  店铺纬度
     * @param shopLon  店铺经度
     * @param myLat    我的纬度
     * @param myLon    我的经度
     */
    public void show(String shopName, String shopLat, String shopLon,
                     double myLat, double myLon) {
        // Must be called before any button tap, because onClick reads these fields. Each call
        // overwrites the previous values.
        this.storeName = shopName;
        this.storeLat = shopLat;
        this.storeLon = shopLon;
        this.myLat = myLat;
        this.myLon = myLon;

        // getContext() must be an Activity, or this cast throws.
        showAtLocation(((Activity) getContext()).getWindow().getDecorView(), Gravity.BOTTOM,
                0, 0);
    }

    public boolean isNoMap() {
        return noMap;
    }

    @Override
    public void onClick(View v) {
        // Dismisses before launching, so the popup closes even if the launch fails. Exceptions are
        // logged. Cancel only dismisses.
        dismiss();

        try {
            // Built on every click, cancel included, inside the try, so a failure here is logged
            // rather than thrown.
            final MapLatLon shopMapLatLon = new MapLatLon(storeName, storeLat, storeLon);
            int id = v.getId();
            if (id == R.id.btn_select_baidu) {
                // Only Baidu gets the user's own position as a start point. Gaode and Tencent get
                // null there, plus the fixed "newlyApp" and 1 arguments.
                final MapLatLon myMapLatLon = new MapLatLon("我的位置", myLat, myLon);
                OpenExternalMapAppUtils.jumpToBaiduMap(getContext(), myMapLatLon, shopMapLatLon);
            } else if (id == R.id.btn_select_gaode) {
                OpenExternalMapAppUtils.jumpToGaodeMap(getContext(),
                        "newlyApp", null, shopMapLatLon, 1);
            } else if (id == R.id.btn_select_tencent) {
                OpenExternalMapAppUtils.jumpToTengxunMap(getContext(),
                        "newlyApp", null, shopMapLatLon, 1);
            }
        } catch (Exception e) {
            Log.e("MapSelectPop", "Failed to open external map app", e);
        }
    }
}
