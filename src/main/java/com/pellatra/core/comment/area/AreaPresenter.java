/*
 * Loads areas through a retrofit request: the overrides supply the endpoint path, the AreaApi
 * service type and the call that passes the String argument to getArea. The two code callbacks
 * pass the outcome to the IAreaView given to the constructor, either the area list or an error
 * signal.
 */
package com.pellatra.core.comment.area;

import com.android.http.BaseEntity;
import com.android.rx.retrofit.mvp.RetrofitBaseP;
import com.pellatra.core.comment.api.AreaApi;
import com.pellatra.core.comment.bean.Area;

import io.reactivex.Observable;

import java.util.List;

public class AreaPresenter extends RetrofitBaseP<AreaApi,String,List<Area>> {

    /**
     * Typed as IAreaView so the result callbacks can reach onArea and onAreaError.
     */
    private IAreaView iAreaView;

    public AreaPresenter(IAreaView view) {
        super(view);
        this.iAreaView = view;
    }

    @Override
    protected String apiUrl() {
        return "gbarea/listAreaByParentId";
    }

    @Override
    protected Class<AreaApi> apiService() {
        return AreaApi.class ;
    }

    @Override
    protected Observable<BaseEntity<List<Area>>> requestApi(AreaApi api, String s) {
        return api.getArea(s);
    }

    @Override
    public void onCodeSuccess(String s, List<Area> areas, String msg) {
        iAreaView.onArea(areas);
    }


    @Override
    public void onCodeFailure(String s) {
        iAreaView.onAreaError();
    }

}
