package com.dorrotor.jppt.cargo.ui.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import b.c.b_2;
import b.c.c_2;

import butterknife.Unbinder;

import com.amap.api.maps.MapView;
import com.youth.banner.R;

/**
 * Binds the activity's views and routes clicks on seven of them to onViewClicked. unbind reverses
 * this.
 */
public class CargoChooseAddressByAMapActivity_ViewBinding implements Unbinder {
  public CargoChooseAddressByAMapActivity target;

  /**
   * The click-target views are kept so unbind can detach their listeners.
   */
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
    target.mapview = c_2.d(source, R.id.mapview, "field 'mapview'", MapView.class);
    target.recyclerView = c_2.d(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The view found for each click target is stored three times: as the typed field on the
    // activity, as the local click view and as the field kept for unbind.
    view = c_2.c(source, R.id.autoCompleteTextView, "field 'autoCompleteTextView' and method 'onViewClicked'");
    target.autoCompleteTextView = c_2.a(view, R.id.autoCompleteTextView, "field 'autoCompleteTextView'", AutoCompleteTextView.class);
    viewAutoCompleteTextView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = c_2.c(source, R.id.iv_status, "field 'ivStatus' and method 'onViewClicked'");
    target.ivStatus = c_2.a(view, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    viewIvStatus = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = c_2.c(source, R.id.iv_det, "field 'ivDet' and method 'onViewClicked'");
    target.ivDet = c_2.a(view, R.id.iv_det, "field 'ivDet'", ImageView.class);
    viewIvDet = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view and the two address text views are bound with no click handler.
    target.view = c_2.c(source, R.id.vertical, "field 'view'");
    view = c_2.c(source, R.id.tv_status, "field 'tvStatus' and method 'onViewClicked'");
    target.tvStatus = c_2.a(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
    viewTvStatus = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = c_2.c(source, R.id.cv_bottom, "field 'cvBottom' and method 'onViewClicked'");
    target.cvBottom = c_2.a(view, R.id.cv_bottom, "field 'cvBottom'", CardView.class);
    viewCvBottom = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = c_2.d(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDetailAddress = c_2.d(source, R.id.tv_detail_address, "field 'tvDetailAddress'", TextView.class);
    view = c_2.c(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = c_2.a(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = c_2.c(source, R.id.iv_location, "field 'ivLocation' and method 'onViewClicked'");
    target.ivLocation = c_2.a(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    viewIvLocation = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CargoChooseAddressByAMapActivity target = this.target;
    // A second unbind throws, because target is cleared here on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a later call fails fast instead of nulling the fields again.
    this.target = null;

    target.mapview = null;
    target.recyclerView = null;
    target.autoCompleteTextView = null;
    target.ivStatus = null;
    target.ivDet = null;
    target.view = null;
    target.tvStatus = null;
    target.cvBottom = null;
    target.tvAddress = null;
    target.tvDetailAddress = null;

    // Detaching the listeners stops the views from holding the activity through the click handlers
    // after unbind.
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
