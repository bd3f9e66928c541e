/*
 * Renders a user's local-delivery orders as list rows, each with two action buttons that depend on
 * the order's state. For rider-delivered orders in transit, a row also shows an embedded map of
 * the customer and the rider. Map views are cached per order number and reattached to whichever
 * row currently shows that order. Once a map loads, a per-order rider presenter requests the
 * rider's position; onRiderLocation stores it on the order and triggers a payload rebind, and the
 * payload branch of onBindViewHolder redraws the markers. setLocationInit must run before store
 * navigation is used, and destroy releases the location listener and every cached map.
 */
package com.pellatra.core.comment.o2o.order;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.utils.ExtraAppUtils;
import com.android.common.utils.ResUtils;
import com.android.common.utils.StringFormatUtils;
import com.android.common.utils.UIUtils;
import com.android.common.utils.glide.GlideHelper;
import com.android.common.widget.DrawableTextView;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellatra.core.comment.IOrderOperateView;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.base.BaseFragment;
import com.pellatra.core.comment.o2o.DistributionType;
import com.pellatra.core.comment.o2o.O2OOrderStates;
import com.pellatra.core.comment.o2o.cart.O2OShopCart;
import com.pellatra.core.comment.o2o.dwd.DwdRiderLocationPresenter;
import com.pellatra.core.comment.o2o.dwd.RiderLocation;
import com.pellatra.core.comment.o2o.dwd.RiderLocationActivity;
import com.pellatra.core.comment.o2o.evaluate.InsertO2OEvaluateActivity;
import com.pellatra.core.comment.o2o.evaluate.O2OCheckCommentActivity;
import com.pellatra.core.comment.o2o.order.cancel.O2OCancelOrderActivity;
import com.pellatra.core.comment.o2o.order.cancel.O2OUserCancelOrderPresenter;
import com.pellatra.core.comment.pay.PayActivity;
import com.pellatra.core.comment.popwindow.MapSelectPop;
import com.pellatra.core.comment.retrofit.expand.BaseRequestQuickAdapter;
import com.support.map.BDLocationWrapper;

import java.util.List;

/**
 * 用户端订单列表.
 *
 */
public class O2OUserOrderAdapter extends BaseRequestQuickAdapter<O2OOrderForm, BaseViewHolder>
		implements BaseQuickAdapter.OnItemChildClickListener, IOrderOperateView, BaseQuickAdapter.OnItemClickListener, BDLocationWrapper.ILocationResult, DwdRiderLocationPresenter.IRiderLocation {

	/**
	 * Receives the list refresh request after a cancellation or a receipt confirmation succeeds.
	 */
	private IO2OOrderOperate iOrderOperateView;

	/**
	 * Host fragment; activities opened for result go through it so that their results return to
	 * the fragment.
	 */
	private BaseFragment mFragmentContext;

	private MapSelectPop mMapSelectPop;

	private BDLocationWrapper mBDLoc;

	/**
	 * Destination of a pending navigation request, written by btn2Click and read again by
	 * onLocResult when a location fix arrives later.
	 */
	private String storeName;

	private String latitude;

	private String longitude;

	private BitmapDescriptor userMaker = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_user_location);
	private BitmapDescriptor riderMarker = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_rider_location);

	/**
	 * Last user location; 0.0 in either coordinate counts as no fix yet, which makes btn2Click
	 * start a location request instead of opening the map chooser.
	 */
	private double mCurrentLat = 0.0;
	private double mCurrentLon = 0.0;

	/**
	 * Set true by setLocationInit; when false, location results still update the stored position
	 * but do not open the map chooser.
	 */
	private boolean mapSelectState;

	/**
	 * One map view per order number, kept across row recycling and destroyed only by clearMapView.
	 */
	private LongSparseArray<TextureMapView> mapArray = new LongSparseArray<>();

	/**
	 * Rider location presenters keyed by order number; onRiderLocation drops results for orders
	 * that are not registered here.
	 */
	private LongSparseArray<RiderOrderForm> riderLocationRequest = new LongSparseArray<>();

	/**
	 * Payload passed to notifyItemChanged so that the row redraws only its map markers instead of
	 * running a full bind.
	 */
	private static final int RIDER_LOCATION = 1;

	public O2OUserOrderAdapter(@Nullable List<O2OOrderForm> data, IO2OOrderOperate iOrderOperateView, BaseFragment context) {
		super(R.layout.item_o2o_user_order, data);
		this.iOrderOperateView = iOrderOperateView;
		mFragmentContext = context;
		setOnItemChildClickListener(this);
		setOnItemClickListener(this);
	}

	/**
	 * Creates the map chooser and location wrapper that btn2Click and onLocResult use for store
	 * navigation, so it must run before such a click, and enables the chooser.
	 */
	public void setLocationInit() {
		Context fragmentContext = mFragmentContext.getContext();
		mMapSelectPop = new MapSelectPop(fragmentContext);
		mBDLoc = BDLocationWrapper.getInstance(mContext).registerLocationResult(this);
		mapSelectState = true;
	}

	public void setMapSelectState(boolean mapSelectState) {
		this.mapSelectState = mapSelectState;
	}

	@Override
	protected void convert(BaseViewHolder helper, O2OOrderForm item) {
		ImageView storeLogo = helper.getView(R.id.store_logo);
		GlideHelper.displayImage(mContext, item.getStoreLogo(), storeLogo);
		helper.setText(R.id.store_name, item.getStoreName());
		helper.setText(R.id.add_time, item.getAddTime());
		//商品名称
		List<O2OShopCart> cartList = item.getItems();
		// Shows the first goods name plus the total item count, e.g. two items with the first
		// named "A" gives "A等2件商品"; with no items the field keeps the recycled row's text.
		if (item.getItems() != null && !cartList.isEmpty()) {
			helper.setText(R.id.goods_name, cartList.get(0).getGoodsName() + "等" + cartList.size() + "件商品");
		}
		helper.setText(R.id.order_price, StringFormatUtils.xmlStrFormat(String.valueOf(item.getTotalPrice()), R.string.param_price_RMB));
		helper.setText(R.id.state_des, item.showOrderState());
		// Clicks on these child views are routed to onItemChildClick.
		helper.addOnClickListener(R.id.order_btn1, R.id.order_btn2, R.id.state_des, R.id.map_click);
		initBtn(item.getSendType(), item.getStatus(), helper.getView(R.id.order_btn1), helper.getView(R.id.order_btn2), item);

		//配送中显示骑手地图
		loadMap(helper, item);
	}

	@Override
	public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
		// Empty payloads mean a full bind through convert; a non-empty list is expected to carry
		// RIDER_LOCATION from onRiderLocation.
		if (payloads.isEmpty()) {
			super.onBindViewHolder(holder, position, payloads);
		} else {
			Object o = payloads.get(0);
			if ((Integer) o == RIDER_LOCATION) {
				//刷新骑手地图
				O2OOrderForm orderForm = getItem(position - getHeaderLayoutCount());
				if (orderForm != null) {
					Long orderNumber = orderForm.getOrderNumber();
					// The map view was created and cached by loadMap when the row was first bound,
					// under the same order number.
					BaiduMap baiduMap = mapArray.get(orderNumber).getMap();
					// Old markers are cleared so that each update shows only the latest positions.
					baiduMap.clear();
					//设置地图自适应范围
					LatLngBounds.Builder builder = new LatLngBounds.Builder();
					MarkerOptions userOverlay = null;
					// The customer marker is drawn only when both coordinates are present and
					// parse as numbers; a parse failure just skips it. Its zIndex of 2 keeps it
					// above the rider marker.
					if (!TextUtils.isEmpty(orderForm.getClientLatitude()) && !TextUtils.isEmpty(orderForm.getClientLongitude())) {
						try {
							userOverlay = new MarkerOptions()
									.zIndex(2)
									.position(new LatLng(Double.parseDouble(orderForm.getClientLatitude()), Double.parseDouble(orderForm.getClientLongitude())))
									.icon(userMaker);
							baiduMap.addOverlay(userOverlay);
							builder.include(userOverlay.getPosition());
						} catch (Exception ignore) {

						}

					}
					MarkerOptions riderOverlay = null;
					// The rider coordinates come from the cache that onRiderLocation fills.
					if (orderForm.getCacheRiderLat() != null && orderForm.getCacheRiderLng() != null) {
						riderOverlay = new MarkerOptions()
								.zIndex(1)
								.position(new LatLng(orderForm.getCacheRiderLat(), orderForm.getCacheRiderLng()))
								.icon(riderMarker);
						baiduMap.addOverlay(riderOverlay);
						builder.include(riderOverlay.getPosition());
					}
					// With neither marker there is nothing to frame, so the camera is left
					// unchanged.
					if (userOverlay == null && riderOverlay == null) {
						return;
					}

					// With one marker the bounds collapse to a point, so the zoom is set to 21 and
					// then reduced by 2 to 19. With both markers the camera fits the two points
					// and then zooms out two levels to leave a margin around them.
					boolean single = userOverlay == null || riderOverlay == null;
					baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
					if (single) {
						baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(21));
					}
					baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(baiduMap.getMapStatus().zoom - 2));
				}
			}
		}
	}

	@Override
	public void onViewAttachedToWindow(BaseViewHolder holder) {
		super.onViewAttachedToWindow(holder);
		// Attaching resumes and shows the order's cached map, and detaching below hides and pauses
		// it, so maps stop rendering off screen. The range check skips holders with no adapter
		// position (-1) or a position past the data list.
		int position = holder.getAdapterPosition();
		if (position > -1 && position < getData().size()) {
			O2OOrderForm orderForm = getData().get(holder.getAdapterPosition());
			if (orderForm != null) {
				TextureMapView textureMapView = mapArray.get(orderForm.getOrderNumber());
				if (textureMapView != null) {
					textureMapView.onResume();
					textureMapView.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	@Override
	public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
		super.onViewDetachedFromWindow(holder);
		int position = holder.getAdapterPosition();
		if (position > -1 && position < getData().size()) {
			O2OOrderForm orderForm = getData().get(holder.getAdapterPosition());
			if (orderForm != null) {
				TextureMapView textureMapView = mapArray.get(orderForm.getOrderNumber());
				if (textureMapView != null) {
					textureMapView.setVisibility(View.GONE);
					textureMapView.onPause();
				}
			}
		}
	}

	private void loadMap(BaseViewHolder helper, O2OOrderForm item) {

		FrameLayout mapLayout = helper.getView(R.id.map_layout);
		// Only rows that pass checkRiderLocation show a map; other rows hide the container without
		// touching any cached map.
		if (checkRiderLocation(item)) {
			mapLayout.setVisibility(View.VISIBLE);
			TextureMapView mapView = mapArray.get(item.getOrderNumber());
			// Each map is built once per order, with no zoom or scale controls, no compass and all
			// gestures off so the row is a static preview, plus a 12dp top padding.
			if (mapView == null) {
				mapView = new TextureMapView(mContext);
				TextureMapView.setMapCustomEnable(true);
				mapView.showZoomControls(false);
				mapView.showScaleControl(false);
				BaiduMap baiduMap = mapView.getMap();
				baiduMap.setViewPadding(0, UIUtils.dp2Px(12), 0, 0);

				UiSettings settings = baiduMap.getUiSettings();
				settings.setCompassEnabled(false);
				settings.setAllGesturesEnabled(false);

				mapArray.put(item.getOrderNumber(), mapView);
				// Runs after the map tiles load. Each rider result finds this order's row by its
				// order number when it arrives.
				baiduMap.setOnMapLoadedCallback(() -> {
					// Reuses the order's presenter if one exists, so rebinding a row does not pile
					// up presenters; the isLoading check below also skips a request while one is
					// still in flight.
					RiderOrderForm riderOrderForm = riderLocationRequest.get(item.getOrderNumber());
					if (riderOrderForm == null) {
						riderOrderForm = new RiderOrderForm();
						riderOrderForm.setPresenter(new DwdRiderLocationPresenter(O2OUserOrderAdapter.this, item.getOrderNumber()));
						riderLocationRequest.put(item.getOrderNumber(), riderOrderForm);
					}

					DwdRiderLocationPresenter presenter = riderOrderForm.getPresenter();
					if (presenter == null) {
						presenter = new DwdRiderLocationPresenter(O2OUserOrderAdapter.this, item.getOrderNumber());
						riderOrderForm.setPresenter(presenter);
					}

					if (!presenter.isLoading()) {
						presenter.request(item.getOrderNumber());
					}
				});
			}
			// A cached map may still sit in the layout of a recycled row, and a view can have only
			// one parent, so it is detached first. Adding it at index 0 puts it beneath the
			// layout's other children.
			FrameLayout parent = (FrameLayout) mapView.getParent();
			if (parent != null) {
				parent.removeView(mapView);
			}
			mapLayout.addView(mapView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		} else {
			mapLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onRiderLocation(RiderLocation result, Long orderNumber) {
		// Results for orders without a registered presenter are dropped. The order is found by a
		// linear search on its order number because its row may have moved, and only the first
		// match is updated.
		RiderOrderForm riderOrderForm = riderLocationRequest.get(orderNumber);
		if (riderOrderForm != null) {
			List<O2OOrderForm> data = getData();
			for (int i = 0; i < data.size(); i++) {
				O2OOrderForm orderForm = data.get(i);
				if (orderForm != null && orderNumber.equals(orderForm.getOrderNumber())) {
					orderForm.setCacheRiderLat(result.getRiderLat());
					orderForm.setCacheRiderLng(result.getRiderLng());

					// Header rows are added back to get the adapter position; the payload branch
					// of onBindViewHolder subtracts them again.
					notifyItemChanged(i + getHeaderLayoutCount(), RIDER_LOCATION);
					break;
				}
			}

		}
	}

	@Override
	public void onRiderLocationFail(String message, Long orderNumber) {

	}

	/**
	 * Calls onDestroy on every cached map and then empties the cache; destroy calls this.
	 */
	private void clearMapView() {
		for (int i = 0; i < mapArray.size(); i++) {
			TextureMapView mapView = mapArray.valueAt(i);
			if (mapView != null) {
				mapView.onDestroy();
			}
		}
		mapArray.clear();
	}

	private void initBtn(Integer sendType, Integer orderStatus, TextView btn1, DrawableTextView btn2, O2OOrderForm entity) {
		// Without a send type or status the buttons stay as they were bound for a previous order
		// in this recycled row, and the same holds for any status not listed below.
		if (sendType == null || orderStatus == null) {
			return;
		}
		// Each case sets the visibility of both buttons, because a recycled row may carry a
		// previous order's button state.
		switch (orderStatus) {
			case O2OOrderStates.WAIT_PAY:
				btn1.setVisibility(View.VISIBLE);
				btn1.setCompoundDrawables(null, null, null, null);
				btn1.setText("取消订单");
				btn1.setTextColor(ResUtils.color(R.color.C_8C8C8C));

				btn2.setVisibility(View.VISIBLE);
				btn2.setCompoundDrawables(null, null, null, null);
				btn2.setText("立即支付");
				btn2.setTextColor(ResUtils.color(R.color.orange));
				break;
			case O2OOrderStates.WAIT_STORE_DEAL:
				btn1.setVisibility(View.VISIBLE);
				btn1.setCompoundDrawables(null, null, null, null);
				btn1.setText("取消订单");
				btn1.setTextColor(ResUtils.color(R.color.C_8C8C8C));

				btn2.setVisibility(View.VISIBLE);
				btn2.setCompoundDrawables(null, null, null, null);
				btn2.setText(R.string.des_contact_the_merchant);
				btn2.setTextColor(ResUtils.color(R.color.orange));
				break;
			case O2OOrderStates.WAIT_SEND_GOODS:
				// Pickup orders get contact and navigation buttons, while delivered orders get the
				// contact button only.
				if (sendType == DistributionType.INTO_STORE.value) {
					btn1.setVisibility(View.VISIBLE);
					btn1.setText(R.string.des_contact_the_merchant);
					btn1.setTextColor(ResUtils.color(R.color.C_8C8C8C));

					btn2.setVisibility(View.VISIBLE);
					btn2.setText("导航");
					btn2.setTextColor(ResUtils.color(R.color.orange));
				} else {
					btn1.setVisibility(View.GONE);
					btn2.setVisibility(View.VISIBLE);
					btn2.setCompoundDrawables(null, null, null, null);
					btn2.setText(R.string.des_contact_the_merchant);
					btn2.setTextColor(ResUtils.color(R.color.orange));
				}
				break;
			case O2OOrderStates.WAIT_RECEIVE:
				btn1.setVisibility(View.GONE);
				btn2.setVisibility(View.VISIBLE);
				btn2.setCompoundDrawables(null, null, null, null);
				// Mail orders are offered a receipt confirmation here; btn2Click's WAIT_RECEIVE
				// case makes the same MAIL test.
				btn2.setText(sendType == DistributionType.MAIL.value ? R.string.des_confirm_receive : R.string.des_contact_the_merchant);
				btn2.setTextColor(ResUtils.color(R.color.orange));
				break;
			case O2OOrderStates.WAIT_EVALUATE:
				btn1.setVisibility(View.GONE);
				btn2.setVisibility(View.VISIBLE);
				// false opens the evaluate screen and true shows the comment, matching btn2Click
				// case WAIT_EVALUATE.
				btn2.setText(!entity.getComment() ? "评价晒单" : "查看评论");
				btn2.setTextColor(ResUtils.color(R.color.orange));
				break;
			case O2OOrderStates.ORDER_FINISH:
				btn1.setVisibility(View.GONE);
				btn2.setVisibility(View.VISIBLE);
				btn2.setCompoundDrawables(null, null, null, null);
				btn2.setText(R.string.des_contact_the_merchant);
				btn2.setTextColor(ResUtils.color(R.color.orange));
				break;
			// Cancelled orders and orders that ended with an error show no actions.
			case O2OOrderStates.CANCEL_ORDER:
			case O2OOrderStates.ORDER_ERR_FINISH:
				btn1.setVisibility(View.GONE);
				btn2.setVisibility(View.GONE);
				break;
		}
	}

	@Override
	public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		O2OOrderForm entity = getItem(position);
		if (entity != null) {
			int viewId = view.getId();
			if (viewId == R.id.order_btn1) {
				btn1Click(entity);
			} else if (viewId == R.id.order_btn2) {
				btn2Click(entity);
			} else if (viewId == R.id.state_des) {
				// The status text and the map overlay both open rider tracking when
				// checkRiderLocation holds, and order details otherwise.
				if (checkRiderLocation(entity)) {
					UIUtils.openActivity(mContext, RiderLocationActivity.class, "order_number", entity.getOrderNumber());
				} else {
					jumpOrderDetail(entity);
				}
			} else if (viewId == R.id.map_click) {
				if (checkRiderLocation(entity)) {
					UIUtils.openActivity(mContext, RiderLocationActivity.class, "order_number", entity.getOrderNumber());
				} else {
					jumpOrderDetail(entity);
				}
			}
		}
	}

	/**
	 * True for rider delivery when status is WAIT_RECEIVE, or status is WAIT_SEND_GOODS and the
	 * delivery status is dispatched, arrived or obtained. The same test decides map visibility and
	 * click target.
	 */
	private boolean checkRiderLocation(O2OOrderForm orderForm) {
		boolean riderOnTheWay = "dispatched".equals(orderForm.getOrderDeliveryStatus())
				|| "arrived".equals(orderForm.getOrderDeliveryStatus())
				|| "obtained".equals(orderForm.getOrderDeliveryStatus());
		return orderForm.getSendType() == DistributionType.RIDER.value
				&& (orderForm.getStatus() == O2OOrderStates.WAIT_RECEIVE || (orderForm.getStatus() == O2OOrderStates.WAIT_SEND_GOODS && riderOnTheWay));
	}

	private void requestCancel(O2OOrderForm entity) {
		// onOrderOperateResult hides this loading indicator; the adapter passes itself as the
		// result view.
		showLoading();
		O2OUserCancelOrderPresenter cancelOrderPresenter = new O2OUserCancelOrderPresenter(this, entity.getStatus());
		cancelOrderPresenter.request(String.valueOf(entity.getOrderNumber()));
	}

	@Override
	public void onOrderOperateResult(String className, int orderState, boolean success, String message) {
		// The message is shown on both success and failure, but only success asks the host to
		// reload the list.
		hideLoading();
		ShowInfo(message);
		if (success) {
			if (iOrderOperateView != null) {
				iOrderOperateView.o2oOrderRefresh();
			}
		}
	}

	private void btn1Click(O2OOrderForm entity) {
		switch (entity.getStatus()) {
			// Unpaid orders cancel in place after a confirmation, while orders awaiting the store
			// go to the cancel screen with the order form.
			case O2OOrderStates.WAIT_PAY:
				showDialog(view -> requestCancel(entity), "确认取消订单？");
				break;
			case O2OOrderStates.WAIT_STORE_DEAL:
				Bundle bundle = new Bundle();
				bundle.putSerializable("o2o_orderform", entity);
				bundle.putBoolean("boolean_value", true);
				UIUtils.openActivityForResult(mFragmentContext, O2OCancelOrderActivity.class, bundle);
				break;
			case O2OOrderStates.WAIT_SEND_GOODS:
				// In this state btn1 is visible only for pickup orders, where it means contacting
				// the store.
				if (entity.getSendType() == DistributionType.INTO_STORE.value) {
					callPhone(entity.getStorePhone());
				}
				break;
		}
	}

	private void btn2Click(O2OOrderForm entity) {
		switch (entity.getStatus()) {
			case O2OOrderStates.WAIT_PAY://支付订单
				Bundle bundle = new Bundle();
				// Passes the total price and the order number to the payment screen, which is
				// opened for result through the fragment.
				bundle.putString("final_pay_price", entity.getTotalPrice().toString());
				bundle.putBoolean("o2o_pay", true);
				bundle.putString("order_number", String.valueOf(entity.getOrderNumber()));
				UIUtils.openActivityForResult(mFragmentContext,PayActivity.class, bundle);
				break;
			case O2OOrderStates.WAIT_STORE_DEAL:
				callPhone(entity.getStorePhone());
				break;
			case O2OOrderStates.WAIT_SEND_GOODS:
				if (entity.getSendType() == DistributionType.INTO_STORE.value) {
					storeName = entity.getStoreName();
					latitude = entity.getLatitude();
					longitude = entity.getLongitude();
					// With a known location, the chooser opens at once, or a hint shows when
					// isNoMap reports no map app. Without one, a location request starts, and
					// onLocResult later opens the chooser for the store saved above.
					if (mCurrentLat != 0 && mCurrentLon != 0) {
						if (mMapSelectPop.isNoMap()) {
							ShowInfo(R.string.no_map_tips);
						} else {
							mMapSelectPop.show(storeName, latitude, longitude, mCurrentLat, mCurrentLon);
						}
					} else {
						mBDLoc.start();
					}
				} else {
					callPhone(entity.getStorePhone());
				}
				break;
			case O2OOrderStates.WAIT_RECEIVE:
				// Mail orders confirm receipt through orderCompleteRequest after a dialog, and
				// other send types call the store.
				if (entity.getSendType() == DistributionType.MAIL.value) {
					showDialog(view -> orderCompleteRequest(entity), "确认已经收货？");
				} else {
					callPhone(entity.getStorePhone());
				}
				break;
			case O2OOrderStates.WAIT_EVALUATE:
				// Writing an evaluation is opened for result through the fragment, while viewing
				// an existing comment opens a plain activity.
				if (!entity.getComment()) {
					UIUtils.openActivityForResult(mFragmentContext, InsertO2OEvaluateActivity.class, "o2o_orderform", entity);
				} else {
					UIUtils.openActivity(mFragmentContext.getContext(), O2OCheckCommentActivity.class, "o2o_orderform", entity);
				}
				break;
			case O2OOrderStates.ORDER_FINISH:
				callPhone(entity.getStorePhone());
				break;
		}
	}

	private void orderCompleteRequest(O2OOrderForm entity) {
		// This presenter reports both success and failure to onOrderOperateResult, which hides the
		// loading indicator.
		showLoading();
		O2OUserOrderCompletePresenter completePresenter = new O2OUserOrderCompletePresenter(this, entity.getStatus());
		completePresenter.request(String.valueOf(entity.getOrderNumber()));
	}

	private void callPhone(String phone) {
		// A null or empty number does nothing; otherwise a confirmation dialog shows the number
		// before the dialer starts.
		if (!TextUtils.isEmpty(phone)) {
			showDialog(view -> mContext.startActivity(ExtraAppUtils.callPhone(phone)), "呼叫商家：" + phone);
		}
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		// A row tap opens the order details; a null item is ignored by jumpOrderDetail.
		jumpOrderDetail(getItem(position));
	}

	private void jumpOrderDetail(O2OOrderForm entity) {
		if (entity != null) {
			Bundle bundle = new Bundle();
			bundle.putBoolean("boolean_value", true);
			bundle.putString("order_number", String.valueOf(entity.getOrderNumber()));
			UIUtils.openActivity(mContext, O2OOrderDetailActivity.class, bundle);
		}
	}

	@Override
	public void onLocResult(BDLocation bdLocation) {
		// The fix is stored so that later navigation clicks skip the location step, and the
		// chooser opens for the saved store only when mapSelectState allows it.
		mCurrentLat = bdLocation.getLatitude();
		mCurrentLon = bdLocation.getLongitude();

		if (mapSelectState) {
			if (mMapSelectPop.isNoMap()) {
				ShowInfo(R.string.no_map_tips);
			} else {
				mMapSelectPop.show(storeName, latitude, longitude, mCurrentLat, mCurrentLon);
			}
		}
	}

	@Override
	public void onLocFail(String errorMsg) {
		ShowInfo("位置信息获取失败");
	}


	/**
	 * For teardown of the host: stops location callbacks to this adapter and destroys every cached
	 * map view.
	 */
	public void destroy() {
		if (mBDLoc != null) {
			mBDLoc.unRegisterLocationResult(this);
		}
		clearMapView();
	}
}
