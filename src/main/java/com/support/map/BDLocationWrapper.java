/*
 * Shares one location client across the app and sends its results to every registered
 * ILocationResult listener. Callers register a listener, then call start. If a usable fix is under
 * 15 minutes old, it is replayed to each listener after 100 ms; otherwise the client is started or
 * asked for a new fix. onReceiveLocation caches only GPS, network and offline fixes, but passes
 * every callback, failures and null included, to all listeners. destroy stops and drops the
 * client, while the singleton and the cached fix remain.
 */
package com.support.map;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度地图定位
 */
public class BDLocationWrapper extends BDAbstractLocationListener {

	private LocationClient mLocClient;
	/**
	 * volatile makes the double-checked locking in getInstance publish a fully built instance.
	 */
	private static volatile BDLocationWrapper instance = null;

	private BDLocationWrapper(Context context) {
		if (mLocClient == null) {
			mLocClient = new LocationClient(context.getApplicationContext());
			mLocClient.registerLocationListener(this);
			mLocClient.setLocOption(defaultOption());
		}
	}

	public static BDLocationWrapper getInstance(Context context) {
		if (instance == null) {
			synchronized (BDLocationWrapper.class) {
				if (instance == null) {
					// The application context is kept, so the singleton does not hold on to an
					// activity.
					instance = new BDLocationWrapper(context.getApplicationContext());
				}
			}
		}
		return instance;
	}

	private LocationClientOption defaultOption() {
		// 配置定位SDK参数
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式：高精度
		option.setCoorType("bd09ll");// 设置返回经纬度坐标类型：百度经纬度坐标
		option.setOpenGps(true);// 使用gps
		option.setIsNeedAddress(true);
		return option;
	}

	public interface ILocationResult {
		void onLocResult(BDLocation location);

		void onLocFail(String errorMsg);
	}

	/**
	 * This is 15 minutes in milliseconds: 1000*60*15 = 900000.
	 */
	private static final int CACHE_TIME = 1000 * 60 * 15;

	private List<ILocationResult> iLocationResultList;

	private long lastLocationTime = 0;

	/**
	 * The handler is bound to the looper of the thread that first builds the singleton, and cached
	 * replays run there.
	 */
	private Handler handler = new Handler();

	public BDLocationWrapper registerLocationResult(ILocationResult iLocationResult) {
		if (iLocationResultList == null) {
			iLocationResultList = new ArrayList<>();
		}
		// Null listeners and ones already registered (by equals) are skipped, so no listener is
		// notified twice.
		if (iLocationResult != null && !iLocationResultList.contains(iLocationResult)) {
			iLocationResultList.add(iLocationResult);
		}
		return instance;
	}

	public void unRegisterLocationResult(ILocationResult iLocationResult) {
		if (iLocationResult != null && iLocationResultList != null) {
			iLocationResultList.remove(iLocationResult);
		}
	}

	public BDLocationWrapper start() {
		// On a cache hit no SDK call is made. The replay is posted with a 100 ms delay instead of
		// running inline, so the callbacks arrive after start returns.
		if (lastLocation != null && System.currentTimeMillis() - lastLocationTime <= CACHE_TIME) {
			if (iLocationResultList != null) {
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						for (ILocationResult iLocationResult : iLocationResultList) {
							iLocationResult.onLocResult(lastLocation);
						}
					}
				}, 100);
			}
		} else {
			if (mLocClient != null) {
				// A stopped client is started; a running one is asked for another fix.
				if (!mLocClient.isStarted()) {
					mLocClient.start();
				} else {
					mLocClient.requestLocation();
				}
			}
		}
		return instance;
	}

	private BDLocation lastLocation;

	public BDLocation getLastLocation() {
		return lastLocation;
	}

	public void destroy() {
		if (mLocClient != null) {
			mLocClient.unRegisterLocationListener(this);
			mLocClient.stop();
			// Once the client is null and no fresh cached fix exists, start makes no request.
			mLocClient = null;
		}

	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		// Only these fix types update the cache and its timestamp.
		if (location != null && (location.getLocType() == BDLocation.TypeGpsLocation
				|| location.getLocType() == BDLocation.TypeNetWorkLocation
				|| location.getLocType() == BDLocation.TypeOffLineLocation)) {
			lastLocationTime = System.currentTimeMillis();
			lastLocation = location;
		}
		if (iLocationResultList != null) {
			for (ILocationResult iLocationResult : iLocationResultList) {
				iLocationResult.onLocResult(location);
			}
		}
	}

	@Override
	public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
		String logMsg = null;
		// 按诊断类型给出提示，1 和 2 不提示
		if (diagnosticType == 1 || diagnosticType == 2) {
			logMsg = null;
		} else if (diagnosticType == 4) {
			logMsg = "定位权限受限";
		} else if (diagnosticType == 3) {
			logMsg = "网络异常，定位失败";
		} else if (diagnosticType == 7) {
			logMsg = "定位失败，建议关闭飞行模式后重试";
		} else if (diagnosticType == 6) {
			logMsg = "定位失败，建议打开wifi或者插入sim卡重试";
		} else if (diagnosticType == 5) {
			logMsg = "定位失败，建议打开定位开关后重试";
		} else if (diagnosticType == 8) {
			logMsg = "定位失败";
		} else if (diagnosticType == 9) {
			logMsg = "定位失败";
		}
		if (!TextUtils.isEmpty(logMsg) && iLocationResultList != null) {
			for (ILocationResult iLocationResult : iLocationResultList) {
				iLocationResult.onLocFail(logMsg);
			}
		}
	}

}
