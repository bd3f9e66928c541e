/*
 * Queries a rider's position and passes it to an IRiderLocation view together with the order
 * number given at construction. That order number is only echoed back in callbacks, so a view
 * tracking several orders can tell replies apart. The query itself uses the Long that requestApi
 * receives.
 */
package com.pellatra.core.comment.o2o.dwd;

import com.android.http.BaseEntity;
import com.android.rx.retrofit.mvp.RetrofitBaseP;
import com.android.rx.retrofit.mvp.RetrofitBaseV;
import com.pellatra.core.comment.api.DwdApi;

import io.reactivex.Observable;

public class DwdRiderLocationPresenter extends RetrofitBaseP<DwdApi,Long,RiderLocation> {
    private IRiderLocation iRiderLocation;
    private Long orderNumber;

    public DwdRiderLocationPresenter(IRiderLocation view, Long orderNumber) {
        super(view);
        this.orderNumber = orderNumber;
        iRiderLocation = view;
    }

    @Override
    protected Class<DwdApi> apiService() {
        return DwdApi.class;
    }

    @Override
    protected Observable<BaseEntity<RiderLocation>> requestApi(DwdApi api, Long params) {
        return api.dwdRiderLocation(params);
    }

    @Override
    public void onCodeSuccess(String code, RiderLocation location, String codeMsg) {
        // A reply missing either latitude or longitude is reported as a failure with a fixed
        // message rather than handed on as a location.
        if(location.getRiderLat() == null || location.getRiderLng() == null){
            iRiderLocation.onRiderLocationFail("骑手位置信息获取失败",orderNumber);
        }else{
            iRiderLocation.onRiderLocation(location,orderNumber);
        }
    }

    @Override
    public void onCodeFailure(String msg) {
        super.onCodeFailure(msg);
        iRiderLocation.onRiderLocationFail(msg,orderNumber);
    }

    @Override
    protected String apiUrl() {
        return "dwdBusiness/dwdOrderPositionQuery";
    }

    public interface IRiderLocation extends RetrofitBaseV {
        void onRiderLocation(RiderLocation location, Long orderNumber);
        void onRiderLocationFail(String msg, Long orderNumber);
    }
}
