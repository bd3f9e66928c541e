/*
 * Callbacks telling the view whether the checked item exists or not.
 */
package com.pellatra.core.comment.third;

import com.android.rx.retrofit.mvp.RetrofitBaseV;

public interface WxCheckView extends RetrofitBaseV{
    void onWxExistence();
    void onWxNoExistence();
}
