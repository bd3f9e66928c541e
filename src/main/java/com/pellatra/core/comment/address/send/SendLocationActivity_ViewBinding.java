/*
 * Fills the three view fields of SendLocationActivity by resource id, failing through
 * findRequiredViewAsType if a view is missing or has the wrong type. unbind clears those fields
 * and drops the target, and a second call throws IllegalStateException.
 */
package com.pellatra.core.comment.address.send;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.pellatra.core.comment.R;

public class SendLocationActivity_ViewBinding implements Unbinder {
  private SendLocationActivity target;

  @UiThread
  public SendLocationActivity_ViewBinding(SendLocationActivity target) {
    // The window's decor view is used as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendLocationActivity_ViewBinding(SendLocationActivity target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.send_location_map, "field 'mMapView'", TextureMapView.class);
    target.mMarker = Utils.findRequiredViewAsType(source, R.id.marker, "field 'mMarker'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.location_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendLocationActivity target = this.target;
    // target is null only after an earlier unbind, so this guard makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mMarker = null;
    target.mRecyclerView = null;
  }
}
