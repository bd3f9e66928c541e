/*
 * Callbacks that a bulletin screen implements to receive the announcement list or an error text.
 */
package com.pellatra.core.comment.message;

import com.android.rx.retrofit.mvp.RetrofitBaseV;
import com.pellatra.core.comment.bean.SystemNotice;

import java.util.List;

public interface IBulletinView extends RetrofitBaseV {
    void onBulletinList(List<SystemNotice> list);
    void onBulletinErr(String err);
}
