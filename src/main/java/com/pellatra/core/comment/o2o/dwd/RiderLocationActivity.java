/*
 * Shows an order's delivery on a Baidu map. Once the map has loaded, it reads the order number
 * from the intent and fetches the order details. It then places the user and store markers and
 * requests the rider's position. Both the success and failure rider callbacks end in showInfoMap,
 * which redraws the rider marker and fits the view around every placed point; it relies on
 * o2oOrderForm already being set. Marker options and overlays are kept as fields, so a refresh
 * reuses the user and store markers and replaces only the rider marker. The map view's pause,
 * resume and destroy follow the activity's own lifecycle.
 */
package com.pellatra.core.comment.o2o.dwd;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.common.utils.ExtraAppUtils;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.utils.DistanceUtil;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.R2;
import com.pellatra.core.comment.base.BaseActivity;
import com.pellatra.core.comment.bean.UserAddress;
import com.pellatra.core.comment.o2o.order.O2OOrderDetailPresenter;
import com.pellatra.core.comment.o2o.order.O2OOrderForm;
import com.support.map.MapUtils;

@Route(path = "/CoreComment/riderLocation")
public class RiderLocationActivity extends BaseActivity
        implements DwdRiderLocationPresenter.IRiderLocation, O2OOrderDetailPresenter.IO2OOrderDetailView {

    @BindView(R2.id.rider_location_map) TextureMapView mMapView;
    @BindView(R2.id.iv_refresh) ImageView mIvRefresh;
    @BindView(R2.id.order_rider_state) TextView mOrderRiderState;

    /**
     * Icons are decoded once per activity and reused on every refresh; the rider icon's bitmap
     * height also sets the info window offset.
     */
    private BitmapDescriptor userMaker = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_user_location);
    private BitmapDescriptor riderMarker = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_rider_location);
    private BitmapDescriptor storeMarker = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_store_location);
    /**
     * A non-null options field means that marker has been placed; it stops the marker from being
     * added again and feeds the bounds in showInfoMap.
     */
    private MarkerOptions storeOps;
    private MarkerOptions userOps;
    private RiderInfoWindow mRiderInfoWindow;

    private Overlay storeOverlay;
    private Overlay riderOverlay;
    private BaiduMap mMap;
    /**
     * Stays -1 when the intent carries no order number, and refreshAll then sends nothing.
     */
    private long orderNumber;
    private O2OOrderForm o2oOrderForm;
    @Override
    public int onLayoutId() {
        return R.layout.activity_rider_location;
    }

    @Override
    public void beforeCreateView() {
        super.beforeCreateView();
        // Set before the layout is created so the custom style file is available to the
        // TextureMapView; initMap turns the custom style on.
        MapUtils.setTextureMapCustomFile(this, "custom_map_config.json");
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        hideToolBar();
        initMap();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mMapView != null) mMapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mMapView != null) mMapView.onResume();
    }

    @Override
    public void onSubDestroy() {
        super.onSubDestroy();
        // The view is nulled after destroy so the null checks in onPause and onResume skip it
        // afterwards.
        if (mMapView != null) {
            mMapView.onDestroy();
            mMapView = null;
        }
    }

    private void initMap() {
        mMapView.showZoomControls(false);//隐藏地图上的“＋”、“－”缩放控件
        TextureMapView.setMapCustomEnable(true);
        mMap = mMapView.getMap();
        // Zoom is limited to levels 10 through 21; level 21 is also used in showInfoMap when the
        // rider is within 20 m of the user.
        mMap.setMaxAndMinZoomLevel(21.0F, 10.0F);//设置地图的缩放级别
        UiSettings uiSettings = mMap.getUiSettings();
        uiSettings.setCompassEnabled(false);//设置是否显示指南针
        uiSettings.setRotateGesturesEnabled(false);//禁用旋转手势
        mMap.showMapIndoorPoi(false);
        // The order is read and requested only after the map has loaded, so the markers and bounds
        // updates act on a ready map.
        mMap.setOnMapLoadedCallback(() -> {
            orderNumber = getIntent().getLongExtra("order_number", -1);
            refreshAll();
        });
    }

    private void refreshAll() {
        if (orderNumber != -1) {
            // A new presenter is made for each refresh; its callback onO2OOrderDetail continues
            // the chain into requestRiderLoc.
            new O2OOrderDetailPresenter(this).request(String.valueOf(orderNumber));
        }
    }

    @OnClick({R2.id.map_back, R2.id.refresh_rider, R2.id.call_rider})
    void onViewClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.map_back) finish();
        else if (viewId == R.id.refresh_rider) {
            // Only the refresh button sets this and nothing clears it, so the first load never
            // spins the icon but every request after a tap does.
            showRefreshAnimation = true;
            refreshAll();
        } else if (viewId == R.id.call_rider) {
            // Calling is offered only once order details have loaded with a non-empty rider phone,
            // and a dialog asks for confirmation before dialing.
            if (o2oOrderForm != null && !TextUtils.isEmpty(o2oOrderForm.getHorsemanPhone())) {
                showDialog(v -> startActivity(ExtraAppUtils.callPhone(o2oOrderForm.getHorsemanPhone())),
                        "呼叫骑手：" + o2oOrderForm.getHorsemanPhone());
            }
        }
    }


    private DwdRiderLocationPresenter riderLocationPresenter;
    private boolean showRefreshAnimation;
    private void requestRiderLoc() {
        if (o2oOrderForm == null)return;
        // The presenter is created once and reused so isLoading can block overlapping requests; a
        // tap during a load neither restarts the animation nor sends another request.
        if (riderLocationPresenter == null) riderLocationPresenter = new DwdRiderLocationPresenter(this, o2oOrderForm.getOrderNumber());
        if (!riderLocationPresenter.isLoading()) {
            if (showRefreshAnimation) {
                Animation rotate = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
                if (rotate != null) {
                    mIvRefresh.startAnimation(rotate);
                }
            }
            riderLocationPresenter.request(o2oOrderForm.getOrderNumber());
        }
    }


    @Override
    public void onRiderLocation(RiderLocation riderLocation, Long orderNumber) {
        showInfoMap(riderLocation);
    }

    @Override
    public void onRiderLocationFail(String errorMessage, Long orderNumber) {
        ShowInfo(errorMessage);
        // Passing null still refits the bounds and stops the refresh animation, but no rider
        // marker or info window is drawn.
        showInfoMap(null);
    }

    private void showInfoMap(RiderLocation riderLocation) {
        // The old rider marker is removed first so each update leaves at most one rider marker on
        // the map.
        if (riderOverlay != null) {
            riderOverlay.remove();
            riderOverlay = null;
        }
        // -1 means the distance is unknown; it stays -1 when there is no user marker, or when
        // there is no rider position and the order is not "obtained".
        int distance_user_rider = -1;
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        MarkerOptions riderOps = null;
        if (riderLocation != null) {
            riderOps = new MarkerOptions().zIndex(2)
                    .position(new LatLng(riderLocation.getRiderLat(), riderLocation.getRiderLng()))
                    .icon(riderMarker);
            riderOverlay = mMap.addOverlay(riderOps);
            builder.include(riderOps.getPosition());
        }
        if (userOps != null) {
            if (riderOps != null) {
                distance_user_rider = (int) DistanceUtil.getDistance(riderOps.getPosition(), userOps.getPosition());
            } else if ("obtained".equals(o2oOrderForm.getOrderDeliveryStatus())) {
                distance_user_rider = 0;
            }
            builder.include(userOps.getPosition());
        }
        if (storeOps != null) {
            builder.include(storeOps.getPosition());
        }

        mMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
        // For example, a 15 m distance zooms to level 21 and the zoomOut then leaves level 20; at
        // 300 m the view keeps the bounds fit and then steps one level out, leaving a margin
        // around the markers.
        if (distance_user_rider >= 0 && distance_user_rider <= 20) mMap.setMapStatus(MapStatusUpdateFactory.zoomTo(21.0F));
        mMap.setMapStatus(MapStatusUpdateFactory.zoomOut());

        // This stops the spin started in requestRiderLoc whether the rider request succeeded or
        // failed.
        mIvRefresh.clearAnimation();

        if (mRiderInfoWindow == null) {
            mRiderInfoWindow = new RiderInfoWindow(this);
        }
        mRiderInfoWindow.setRiderState(o2oOrderForm);
        // Once the order is obtained, the store marker is removed and storeOps is cleared, so
        // later bounds leave the store out; onO2OOrderDetail adds the store only for dispatched or
        // arrived, so it is not drawn again.
        if ("obtained".equals(o2oOrderForm.getOrderDeliveryStatus())) {
            if (storeOverlay != null) {
                storeOverlay.remove();
                storeOps = null;
            }
            mRiderInfoWindow.setDistanceUser(distance_user_rider);
        }
        if (riderOps != null) {
            // The negative y offset, equal to the icon's bitmap height, lifts the window above the
            // rider icon.
            InfoWindow infoWindow = new InfoWindow(mRiderInfoWindow.getView(), riderOps.getPosition(),
                                    -riderMarker.getBitmap().getHeight());
            mMap.showInfoWindow(infoWindow);
        }
    }

    @Override
    public void onO2OOrderDetail(O2OOrderForm o2OOrderForm) {
        // The form is stored even when null, so requestRiderLoc and the call button see that no
        // order is loaded.
        this.o2oOrderForm = o2OOrderForm;
        if (o2oOrderForm == null) {
            ShowInfo("订单获取失败");
            return;
        }
        mOrderRiderState.setText(DWDRiderState.description(o2oOrderForm.getDeliveryStatusDetail(), o2oOrderForm.getOrderDeliveryStatus()));

        // 用户
        if (userOps == null) {
            // The user marker is added once; its options are kept for the distance and bounds in
            // showInfoMap.
            UserAddress orderAddress = o2oOrderForm.getAddress();
            // Coordinates arrive as strings; empty ones skip the marker, while non-numeric text
            // would make parseDouble throw.
            if (!TextUtils.isEmpty(orderAddress.getLatitude()) && !TextUtils.isEmpty(orderAddress.getLongitude())) {
                userOps = new MarkerOptions().zIndex(1)
                        .position(new LatLng(Double.parseDouble(orderAddress.getLatitude()), Double.parseDouble(orderAddress.getLongitude())))
                        .icon(userMaker);
                mMap.addOverlay(userOps);
            }
        }

        // 商户
        if (("dispatched".equals(o2oOrderForm.getOrderDeliveryStatus())
                || "arrived".equals(o2oOrderForm.getOrderDeliveryStatus()))
                && storeOps == null) {
            // The store marker is placed only while the order is dispatched or arrived, and only
            // once, since storeOps gates it.
            if (!TextUtils.isEmpty(o2oOrderForm.getLatitude()) && !TextUtils.isEmpty(o2oOrderForm.getLongitude())) {
                storeOps = new MarkerOptions().zIndex(1)
                        .position(new LatLng(Double.parseDouble(o2oOrderForm.getLatitude()), Double.parseDouble(o2oOrderForm.getLongitude())))
                        .icon(storeMarker);
                storeOverlay = mMap.addOverlay(storeOps);
            }
        }

        // The rider position is requested last so showInfoMap can include the user and store
        // markers set above.
        requestRiderLoc();
    }

    @Override
    public void onO2OOrderDetailFail(String errorMessage) {
        // On failure only the message is shown; no rider request follows, so the map stays without
        // markers.
        ShowInfo(errorMessage);
    }
}
