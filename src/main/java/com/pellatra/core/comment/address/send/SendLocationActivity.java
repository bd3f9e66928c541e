/*
 * Lets the user pick a location to send: a fixed marker sits over a Baidu map, and when a map move
 * finishes its centre is reverse-geocoded into a list of nearby POIs whose first entry is
 * pre-selected. The device location arrives through BDLocationWrapper once the map has loaded, and
 * the map is then animated to the "LAT_LON" coordinate passed in, or else to the device position.
 * Tapping a list row or returning from PoiSearchActivity recentres the map through
 * updateMapStatus. The confirm button returns the selected POI and the current centre, and the
 * callbacks share mCurrentCenterLatLon, selectPoi and isClick.
 */
package com.pellatra.core.comment.address.send;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.common.utils.BigDecimalUtils;
import com.android.common.utils.UIUtils;
import com.android.common.utils.recycler.RecyclerUtils;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pellatra.core.comment.CoreConstants;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.R2;
import com.pellatra.core.comment.base.BaseActivity;
import com.pellatra.core.comment.bean.PoiInfoEx;
import com.support.map.BDLocationWrapper;
import com.support.map.DecimalPointUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for picking a location: the user pans the map under a fixed marker, and the map centre is
 * reverse-geocoded into a list of nearby POIs. Confirming returns result code SEND_LOCATION with
 * "poi_data" and "LAT_LON".
 */
@Route(path = "/CoreComment/map/sendLocation")
/**
 * 发送地址选择界面
 */
public class SendLocationActivity extends BaseActivity implements BaiduMap.OnMapLoadedCallback,
        BDLocationWrapper.ILocationResult, BaiduMap.OnMapStatusChangeListener ,
        View.OnClickListener , OnGetGeoCoderResultListener,
        BaseQuickAdapter.OnItemClickListener{
    @BindView(R2.id.send_location_map)
    TextureMapView mMapView;

    @BindView(R2.id.marker)
    ImageView mMarker;

    @BindView(R2.id.location_recycler)
    RecyclerView mRecyclerView;

    //百度地图
    private BaiduMap mBaiduMap;
    /**
     * Reverse geocoder whose answers arrive in onGetReverseGeoCodeResult; it is created in initMap
     * and destroyed in onSubDestroy.
     */
    private GeoCoder mSearch;
    BDLocationWrapper mLocWrapper;

    /**
     * The same list instance is handed to the adapter, so clearing and refilling it and then
     * calling notifyDataSetChanged changes the rows shown.
     */
    private List<PoiInfoEx> mPoiInfoData;
    private SendLocationAdapter mAdapter;
    // 定位位置
    LatLng mCurrentLatLng;
    /**
     * Device city from the last fix, sent to the search screen together with mCurrentLatLng.
     */
    String mCurrentCity;
    /**
     * Coordinate passed in as "LAT_LON"; when present, the first location fix centres the map here
     * instead of on the device.
     */
    private LatLng lastLl;
    private Handler handler = new Handler();
    /**
     * The checked row. It stays null until a geocode returns at least one POI, and confirm is
     * refused while it is null.
     */
    private PoiInfoEx selectPoi;

    @Override
    public int onLayoutId() {
        return R.layout.activity_send_location;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle(R.string.des_location);
        lastLl = getIntent().getParcelableExtra("LAT_LON");
        mHeadX.setVisibility(View.INVISIBLE);
        mRight.setVisibility(View.VISIBLE);
        mRight.setText(R.string.des_confirm);
        mRight.setOnClickListener(this);

        mRightIv.setImageResource(R.drawable.ic_search_light_gray);
        mRightIv.setVisibility(View.VISIBLE);
        mRightIv.setOnClickListener(this);

        initRecycler();

        // The marker's height is only known after layout, so the margin is set in a one-shot
        // pre-draw listener that removes itself on first call.
        mMarker.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                mMarker.getViewTreeObserver().removeOnPreDrawListener(this);

                // Half the marker height, rounded half up, is used as the bottom margin, e.g. a 45
                // px marker gives 22.5, which becomes 23.
                BigDecimal height = BigDecimalUtils.divide(new BigDecimal(mMarker.getHeight()), new BigDecimal(2)
                        , 0, BigDecimal.ROUND_HALF_UP);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mMarker.getLayoutParams();
                layoutParams.bottomMargin = height.intValue();
                mMarker.setLayoutParams(layoutParams);

                // Returning false cancels this draw pass, so the marker is next drawn with the new
                // margin already applied.
                return false;
            }
        });
        initMap();
    }


    @Override
    public void onSubDestroy() {
        super.onSubDestroy();
        // Pending delayed animations are dropped first, because they read mBaiduMap, which is set
        // to null below.
        handler.removeCallbacksAndMessages(null);
        if (mMapView != null) {
            mMapView.onDestroy();
        }

        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);
            mBaiduMap.setOnMapStatusChangeListener(null);
            mBaiduMap.setOnMapLoadedCallback(null);
            mBaiduMap = null;
        }
        if(mSearch != null){
            mSearch.destroy();
            mSearch = null;
        }

        // 取消定位结果回调
        if (mLocWrapper != null) {
            mLocWrapper.unRegisterLocationResult(this);
        }
        mAdapter = null;
    }

    private void initRecycler(){
        mPoiInfoData = new ArrayList<>();
        mAdapter = new SendLocationAdapter(mPoiInfoData);
        mAdapter.setOnItemClickListener(this);
        RecyclerUtils.initDefaultLinearRecycler(this, mRecyclerView, mAdapter);
    }

    private void initMap() {
        mBaiduMap = mMapView.getMap();

        mMapView.showZoomControls(true);
        // 获取地理位置
        mLocWrapper = BDLocationWrapper.getInstance(this).registerLocationResult(this);
        mBaiduMap.setMyLocationEnabled(true);

        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
        mBaiduMap.setOnMapStatusChangeListener(this);
        mBaiduMap.setOnMapLoadedCallback(this);
    }

    @Override
    public void onMapLoaded() {
        if (mLocWrapper != null) {
            mLocWrapper.start();
        }
    }

    @Override
    public void onLocFail(String errorText) {

    }

    @Override
    public void onLocResult(BDLocation result) {
        if(result == null || mMapView == null){
            return;
        }
        // The device position is kept apart from the map centre; the search screen uses this one.
        mCurrentLatLng = new LatLng(result.getLatitude(), result.getLongitude());
        mCurrentCity = result.getCity();
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(result.getRadius())
                .latitude(result.getLatitude())
                .longitude(result.getLongitude()).build();
        mBaiduMap.setMyLocationData(locData);

        // The blue dot always shows the device, while the camera prefers the coordinate passed in.
        // The resulting move ends in onMapStatusChangeFinish, which triggers the first POI search.
        if(lastLl != null){
            updateMapStatus(lastLl.latitude, lastLl.longitude);
        }else {
            updateMapStatus(result.getLatitude(), result.getLongitude());
        }
    }

    /**
     * Set by a row tap so that the camera move it causes does not re-run the search and replace
     * the list; it is cleared after every finished move.
     */
    private boolean isClick;
    /**
     * Centre returned on confirm. It is set both when a move is requested and when a move
     * finishes.
     */
    private LatLng mCurrentCenterLatLon;

    private void updateMapStatus(double lat, double lon){
        // Coordinates are passed through DecimalPointUtils.parse with 6 before use.
        mCurrentCenterLatLon = new LatLng(DecimalPointUtils.parse(lat, 6),
                DecimalPointUtils.parse(lon, 6));
        // The lambda reads the field when it runs, so two calls within 200 ms both animate to the
        // later target; the move lasts 500 ms at zoom 18.
        handler.postDelayed(() -> {
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(mCurrentCenterLatLon).zoom(18.0f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()),500);
        }, 200);
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        if (!isClick && mBaiduMap != null) {
            Projection projection = mBaiduMap.getProjection();
            if (null != projection) {
                // The geographic point under targetScreen, the screen point the camera is centred
                // on, is what the marker sits over.
                LatLng center = projection.fromScreenLocation(mBaiduMap.getMapStatus().targetScreen);
                mCurrentCenterLatLon = new LatLng(DecimalPointUtils.parse(center.latitude, 6),
                        DecimalPointUtils.parse(center.longitude, 6));

                // The unrounded centre is sent to the geocoder, while the rounded copy is kept for
                // confirm.
                searchNearBy(center);
            }
        }
        isClick = false;
    }

    private void searchNearBy(LatLng point){
        mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(point));
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        if(result == null){
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            // The old selection is discarded only on success; on an error result the list and
            // selection stay as they were.
            selectPoi = null;
            mPoiInfoData.clear();
            if(result.getPoiList() != null){
                // Only the first POI returned is pre-checked; an empty or null list leaves
                // selectPoi null.
                boolean isCheck = true;
                for (PoiInfo info : result.getPoiList()){
                    PoiInfoEx ex = new PoiInfoEx();
                    ex.setPoiInfo(info);
                    if(isCheck){
                        isCheck = false;
                        ex.setCheck(true);
                        selectPoi = ex;
                    }
                    mPoiInfoData.add(ex);
                }
            }
            if(mAdapter != null){
                mAdapter.notifyDataSetChanged();
            }
            mRecyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.head_right) {
            // Confirm needs both a chosen POI and a known centre, otherwise only a message is
            // shown.
            if(selectPoi == null || mCurrentCenterLatLon == null){
                ShowInfo("请选择地理位置");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("poi_data", selectPoi.getPoiInfo());
            intent.putExtra("LAT_LON", mCurrentCenterLatLon);
            setResult(CoreConstants.ResultCode.SEND_LOCATION, intent);
            finish();
        } else if (id == R.id.head_right_iv) {
            // 地址查询
            if(mCurrentLatLng == null){
                ShowInfo("当前位置信息获取失败");
                return;
            }
            Bundle bundle = new Bundle();
            // The search screen gets the device position and city, not the current map centre.
            bundle.putParcelable("LAT_LON", mCurrentLatLng);
            bundle.putString("city", mCurrentCity);
            UIUtils.openActivityForResult(this, PoiSearchActivity.class, bundle);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned intent recentres the map on its "poi_data" location, and the search then
        // runs again when the move finishes.
        if(data != null){
            PoiInfo poiInfo = data.getParcelableExtra("poi_data");
            updateMapStatus(poiInfo.location.latitude, poiInfo.location.longitude);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The previous row is unchecked before the tapped one is taken, so at most one row shows
        // its check mark.
        if(selectPoi != null){
            selectPoi.setCheck(false);
        }
        selectPoi = (PoiInfoEx) adapter.getItem(position);
        if(selectPoi != null){
            // The flag is set before the move is requested, so the matching
            // onMapStatusChangeFinish keeps this list and selection.
            isClick = true;
            selectPoi.setCheck(true);
            LatLng point = selectPoi.getPoiInfo().location;
            updateMapStatus(point.latitude, point.longitude);
        }
        // The whole list is redrawn because both the old row and the new row changed state.
        mAdapter.notifyDataSetChanged();
    }
}
