/*
 * Inflates the map_window_rider layout once, binds its state and distance TextViews with
 * ButterKnife, and exposes the view through getView for display on a map. The setters update that
 * view in place, so the same instance can be refreshed as the order or distance changes.
 */
package com.pellatra.core.comment.o2o.dwd;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.common.utils.StringFormatUtils;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.o2o.order.O2OOrderForm;

/**
 * 骑手infowindow
 */
public class RiderInfoWindow  {
    private View mRiderInfoWindow;
    @BindView(R.id.rider_state)
    TextView mRiderState;
    @BindView(R.id.distance_user)
    TextView mDistanceUser;

    public RiderInfoWindow(Context context){
        mRiderInfoWindow=View.inflate(context,R.layout.map_window_rider,null);
        ButterKnife.bind(this,mRiderInfoWindow);
    }

    public View getView(){
        return mRiderInfoWindow;
    }

    public void setRiderState(O2OOrderForm o2OOrderForm){
        mRiderState.setText(DWDRiderState.description(o2OOrderForm.getDeliveryStatusDetail(),o2OOrderForm.getOrderDeliveryStatus()));

    }

    public void setDistanceUser(int distance){
        // A distance of 120 is shown through param_distance_from_you in orange; any negative
        // value, such as -1, hides the line.
        if(distance>=0){
            mDistanceUser.setVisibility(View.VISIBLE);
            mDistanceUser.setText(StringFormatUtils.xmlStrFormat(String.valueOf(distance), R.string.param_distance_from_you,R.color.orange));
        }else {
            mDistanceUser.setVisibility(View.GONE);
        }

    }
}
