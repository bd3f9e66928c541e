/*
 * Wraps one geocoder for forward lookups (city plus address to coordinates) and reverse lookups
 * (coordinates to an address result). Requests return at once, and results arrive through the two
 * listener callbacks. Those callbacks forward either the result or a failure message to the
 * GeoListener given at construction. destroyGeo releases the geocoder and ends the wrapper's use.
 */
package com.support.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

public class BDGeoWrapper implements OnGetGeoCoderResultListener {

	private GeoCoder mGeoCoder;

	private GeoListener geoListener;

	public BDGeoWrapper(GeoListener geoListener) {
		this.geoListener = geoListener;
		mGeoCoder = GeoCoder.newInstance();
		mGeoCoder.setOnGetGeoCodeResultListener(this);
	}

	public void beginGeo(String city, String address) {
		GeoCodeOption option = new GeoCodeOption();
		option.city(city).address(address);
		mGeoCoder.geocode(option);
	}

	public void reverseGeo(LatLng latLng) {
		ReverseGeoCodeOption option = new ReverseGeoCodeOption();
		option.location(latLng);
		mGeoCoder.reverseGeoCode(option);
	}

	public void destroyGeo() {
		mGeoCoder.destroy();
	}

	@Override
	public void onGetGeoCodeResult(GeoCodeResult result) {
		// A null result or any error code other than NO_ERROR reports failure and returns before
		// coordinates are read.
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			geoListener.onGeoCodeFail("地址信息错误");
			return;
		}

		double latitude = result.getLocation().latitude;
		double longitude = result.getLocation().longitude;

		// Latitude and longitude each pass through DecimalPointUtils.parse with 6 before reaching
		// the listener.
		geoListener.onGetGeoCode(DecimalPointUtils.parse(latitude,6), DecimalPointUtils.parse(longitude,6));
	}

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			geoListener.onGeoCodeFail("经纬度信息错误");
			return;
		}

		geoListener.onReverseGeoResult(result);

	}

}
