/*
 * Binds O2OGoodsDetailActivity's annotated fields to views found in the layout and wires the back
 * view's click to onHeadViewClick. Construction looks up every view and fails with the given
 * description when a required id is missing. unbind may run only once; it nulls the fields and
 * detaches the click listener from the back view it kept.
 */
package com.pellatra.core.comment.o2o.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellatra.core.comment.R;
import com.youth.banner.Banner;

public class O2OGoodsDetailActivity_ViewBinding implements Unbinder {
  private O2OGoodsDetailActivity target;

  private View mBackView;

  @UiThread
  public O2OGoodsDetailActivity_ViewBinding(O2OGoodsDetailActivity target) {
    // The single-argument form searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public O2OGoodsDetailActivity_ViewBinding(final O2OGoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.headRoot = Utils.findRequiredViewAsType(source, R.id.goods_head, "field 'headRoot'", RelativeLayout.class);
    // The back view is both a field and a click target, so it is looked up once, cast to
    // ImageView, and retained in mBackView for unbind.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onHeadViewClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    mBackView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap
    // reaches onHeadViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeadViewClick(p0);
      }
    });
    target.mFavorite = Utils.findRequiredViewAsType(source, R.id.goods_detail_favorite, "field 'mFavorite'", ImageView.class);
    target.mShare = Utils.findRequiredViewAsType(source, R.id.goods_share, "field 'mShare'", ImageView.class);
    target.mLine = Utils.findRequiredView(source, R.id.head_bottom_line, "field 'mLine'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.goods_detail_banner, "field 'mBanner'", Banner.class);
    target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.goods_detail_name, "field 'mGoodsName'", TextView.class);
    target.mGoodsHotDes = Utils.findRequiredViewAsType(source, R.id.goods_description, "field 'mGoodsHotDes'", TextView.class);
    target.mSaleCount = Utils.findRequiredViewAsType(source, R.id.sale_count, "field 'mSaleCount'", TextView.class);
    target.mStock = Utils.findRequiredViewAsType(source, R.id.stock, "field 'mStock'", TextView.class);
    target.mGoodsSalePrice = Utils.findRequiredViewAsType(source, R.id.goods_detail_sale_price, "field 'mGoodsSalePrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    O2OGoodsDetailActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headRoot = null;
    target.mBack = null;
    target.mFavorite = null;
    target.mShare = null;
    target.mLine = null;
    target.scrollView = null;
    target.mBanner = null;
    target.mGoodsName = null;
    target.mGoodsHotDes = null;
    target.mSaleCount = null;
    target.mStock = null;
    target.mGoodsSalePrice = null;

    // The listener is removed through the retained view because target's mBack field has already
    // been nulled above.
    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
