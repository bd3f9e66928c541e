/*
 * Callbacks a view implements to receive an area list or an area-load error.
 */
package com.pellatra.core.comment.area;

import com.android.rx.retrofit.mvp.RetrofitBaseV;
import com.pellatra.core.comment.bean.Area;

import java.util.List;

public interface IAreaView extends RetrofitBaseV {

    void onArea(List<Area> areas);

    void onAreaError();

}
