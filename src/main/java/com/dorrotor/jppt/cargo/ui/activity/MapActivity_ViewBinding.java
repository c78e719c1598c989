/*
 * Binds the cargoMapMV view to MapActivity when constructed. findRequiredViewAsType fails if the
 * view is absent or is not a MapView.
 */
package com.dorrotor.jppt.cargo.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.dorrotor.jppt.cargo.R;

public class MapActivity_ViewBinding implements Unbinder {
  public MapActivity target;

  @UiThread
  public MapActivity_ViewBinding(MapActivity target, View source) {
    this.target = target;

    target.cargoMapMV = Utils.findRequiredViewAsType(source, R.id.cargoMapMV, "field 'cargoMapMV'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once this is nulled, MapActivity.onDestroy's null check skips cargoMapMV.onDestroy.
    target.cargoMapMV = null;
  }
}
