/*
 * Binds an EditAddressActivity's inputs, location item and two click targets, and clears them
 * again. The constructor finds each view under the given root and stores it in the activity's
 * fields. It attaches debouncing click listeners that forward the location item, the
 * choose-address row and the done button to checkLocation, onClick and editRequest. The three
 * clicked views are kept here so unbind can detach their listeners; unbind works once, after
 * construction.
 */
package com.pellatra.core.comment.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellatra.core.comment.R;
import com.pellatra.core.comment.view.SettingCenterItem;

public class EditAddressActivity_ViewBinding implements Unbinder {
  private EditAddressActivity target;

  /**
   * Kept only so unbind can remove the listener set on it; the other two View fields serve the
   * same role.
   */
  private View sciGeoLocationView;

  private View rlChooseAddressView;

  private View editDoneView;

  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    // With no root given, lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    target.mEtContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'mEtContact'", EditText.class);
    target.mEtPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'mEtPhoneNum'", EditText.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvCity'", TextView.class);
    target.mEtDetail = Utils.findRequiredViewAsType(source, R.id.et_address_details, "field 'mEtDetail'", EditText.class);
    // One lookup serves both the field and the click handler, and the description names both so a
    // missing view reports which binding failed.
    view = Utils.findRequiredView(source, R.id.sci_geo_location, "field 'mGeoLocation' and method 'checkLocation'");
    target.mGeoLocation = Utils.castView(view, R.id.sci_geo_location, "field 'mGeoLocation'", SettingCenterItem.class);
    sciGeoLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkLocation(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_choose_address, "method 'onClick'");
    rlChooseAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_done, "method 'editRequest'");
    editDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editRequest(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAddressActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContact = null;
    target.mEtPhoneNum = null;
    target.mTvCity = null;
    target.mEtDetail = null;
    target.mGeoLocation = null;

    // Listeners are detached before the views are dropped, so the anonymous listeners, which hold
    // the activity, are no longer reachable from those views.
    sciGeoLocationView.setOnClickListener(null);
    sciGeoLocationView = null;
    rlChooseAddressView.setOnClickListener(null);
    rlChooseAddressView = null;
    editDoneView.setOnClickListener(null);
    editDoneView = null;
  }
}
