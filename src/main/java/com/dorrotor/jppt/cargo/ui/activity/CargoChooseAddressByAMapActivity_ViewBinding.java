/*
 * Connects the activity's annotated fields to views in its layout and routes clicks on seven of
 * those views to onViewClicked; unbind undoes both. The constructor fills each field on the target
 * from the source view. Views that also get a click handler are kept in fields here, so unbind can
 * detach their listeners later. unbind may run only once, and it clears the target's view fields
 * before removing the listeners.
 */
package com.dorrotor.jppt.cargo.ui.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.amap.api.maps.MapView;
import com.dorrotor.jppt.cargo.R;

public class CargoChooseAddressByAMapActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  public CargoChooseAddressByAMapActivity target;

  public View viewAutoCompleteTextView;

  public View viewIvStatus;

  public View viewIvDet;

  public View viewTvStatus;

  public View viewCvBottom;

  public View viewTvSubmit;

  public View viewIvLocation;

  @UiThread
  public CargoChooseAddressByAMapActivity_ViewBinding(final CargoChooseAddressByAMapActivity target,
      View source) {
    this.target = target;

    View view;
    // The findRequired calls throw when the id is missing from source or, for the typed variants,
    // when the view has another type. The quoted string names the field in that error.
    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.autoCompleteTextView, "field 'autoCompleteTextView' and method 'onViewClicked'");
    target.autoCompleteTextView = Utils.castView(view, R.id.autoCompleteTextView, "field 'autoCompleteTextView'", AutoCompleteTextView.class);
    viewAutoCompleteTextView = view;
    // Ignores a click that comes before the listener has re-enabled itself after the previous one,
    // then passes the view on. onViewClicked switches on the view's id to pick the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_status, "field 'ivStatus' and method 'onViewClicked'");
    target.ivStatus = Utils.castView(view, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    viewIvStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_det, "field 'ivDet' and method 'onViewClicked'");
    target.ivDet = Utils.castView(view, R.id.iv_det, "field 'ivDet'", ImageView.class);
    viewIvDet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // divider is bound as a plain View, with no cast and no click handler.
    target.divider = Utils.findRequiredView(source, R.id.vertical, "field 'divider'");
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'onViewClicked'");
    target.tvStatus = Utils.castView(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
    viewTvStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_bottom, "field 'cvBottom' and method 'onViewClicked'");
    target.cvBottom = Utils.castView(view, R.id.cv_bottom, "field 'cvBottom'", CardView.class);
    viewCvBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tvDetailAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onViewClicked'");
    target.ivLocation = Utils.castView(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    viewIvLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CargoChooseAddressByAMapActivity target = this.target;
    // A second call fails here instead of clearing references that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields read as null.
    target.mapview = null;
    target.recyclerView = null;
    target.autoCompleteTextView = null;
    target.ivStatus = null;
    target.ivDet = null;
    target.divider = null;
    target.tvStatus = null;
    target.cvBottom = null;
    target.tvAddress = null;
    target.tvDetailAddress = null;
    target.tvSubmit = null;
    target.ivLocation = null;

    // Each listener is detached before its reference is dropped, so the views no longer hold the
    // anonymous listeners, which refer to the target.
    viewAutoCompleteTextView.setOnClickListener(null);
    viewAutoCompleteTextView = null;
    viewIvStatus.setOnClickListener(null);
    viewIvStatus = null;
    viewIvDet.setOnClickListener(null);
    viewIvDet = null;
    viewTvStatus.setOnClickListener(null);
    viewTvStatus = null;
    viewCvBottom.setOnClickListener(null);
    viewCvBottom = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewIvLocation.setOnClickListener(null);
    viewIvLocation = null;
  }
}
