/*
 * Connects UserInfoActivity's view fields and click handlers to its layout: the constructor looks
 * up each required view under source, casts it into the matching activity field, and installs a
 * debouncing click listener that calls the activity method. Each clicked view is also kept in a
 * field of its own so that unbind can detach its listener later. The nickname, sex, password and
 * address rows all call onViewClick, which picks the action by view id, and logout and address get
 * a handler but no field. unbind may run once: it nulls the activity fields and the listeners, and
 * a second call throws.
 */
package com.pellatra.core.comment.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellatra.core.comment.R;
import com.pellatra.core.comment.view.SettingCenterItem;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  private UserInfoActivity target;

  /**
   * Each view field here holds one clicked view, assigned in the constructor, so unbind can remove
   * its listener.
   */
  private View view2131493493;

  private View view2131493491;

  private View view2131493497;

  private View view2131493500;

  private View view2131493498;

  private View view2131493494;

  private View view2131492969;

  private View view2131493656;

  private View view2131493496;

  private View view2131493492;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, naming the field and method from this
    // description in the error, and castView checks that the view is a SettingCenterItem.
    view = Utils.findRequiredView(source, R.id.settingAvatar, "field 'mAvatar' and method 'chooseAvatar'");
    target.mAvatar = Utils.castView(view, R.id.settingAvatar, "field 'mAvatar'", SettingCenterItem.class);
    view2131493493 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap calls the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseAvatar(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingAccount, "field 'mAccount' and method 'rebindPhone'");
    target.mAccount = Utils.castView(view, R.id.settingAccount, "field 'mAccount'", SettingCenterItem.class);
    view2131493491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rebindPhone(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingNickname, "field 'mNickname' and method 'onViewClick'");
    target.mNickname = Utils.castView(view, R.id.settingNickname, "field 'mNickname'", SettingCenterItem.class);
    view2131493497 = view;
    // onViewClick serves several rows and tells them apart by the id of the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingSex, "field 'mSex' and method 'onViewClick'");
    target.mSex = Utils.castView(view, R.id.settingSex, "field 'mSex'", SettingCenterItem.class);
    view2131493500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingPasswd, "field 'mPassword' and method 'onViewClick'");
    target.mPassword = Utils.castView(view, R.id.settingPasswd, "field 'mPassword'", SettingCenterItem.class);
    view2131493498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingCertification, "field 'mVerify' and method 'goVerify'");
    target.mVerify = Utils.castView(view, R.id.settingCertification, "field 'mVerify'", SettingCenterItem.class);
    view2131493494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goVerify(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_alipay, "field 'mBindAli' and method 'getBindAliPayInfo'");
    target.mBindAli = Utils.castView(view, R.id.bind_alipay, "field 'mBindAli'", SettingCenterItem.class);
    view2131492969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getBindAliPayInfo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unbind_wx, "field 'mUnBindWx' and method 'unBindWx'");
    target.mUnBindWx = Utils.castView(view, R.id.unbind_wx, "field 'mUnBindWx'", SettingCenterItem.class);
    view2131493656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.unBindWx(p0);
      }
    });
    // Logout has only a click handler, so no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.settingLogout, "method 'onLogout'");
    view2131493496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogout(p0);
      }
    });
    // The address row likewise binds only onViewClick and has no activity field.
    view = Utils.findRequiredView(source, R.id.settingAddress, "method 'onViewClick'");
    view2131493492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind throws instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to the bound views.
    target.mAvatar = null;
    target.mAccount = null;
    target.mNickname = null;
    target.mSex = null;
    target.mPassword = null;
    target.mVerify = null;
    target.mBindAli = null;
    target.mUnBindWx = null;

    // Removing each listener releases the anonymous listeners, which hold a reference back to
    // target.
    view2131493493.setOnClickListener(null);
    view2131493493 = null;
    view2131493491.setOnClickListener(null);
    view2131493491 = null;
    view2131493497.setOnClickListener(null);
    view2131493497 = null;
    view2131493500.setOnClickListener(null);
    view2131493500 = null;
    view2131493498.setOnClickListener(null);
    view2131493498 = null;
    view2131493494.setOnClickListener(null);
    view2131493494 = null;
    view2131492969.setOnClickListener(null);
    view2131492969 = null;
    view2131493656.setOnClickListener(null);
    view2131493656 = null;
    view2131493496.setOnClickListener(null);
    view2131493496 = null;
    view2131493492.setOnClickListener(null);
    view2131493492 = null;
  }
}
