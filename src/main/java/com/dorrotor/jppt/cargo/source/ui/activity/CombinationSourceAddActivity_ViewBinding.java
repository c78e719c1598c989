/*
 * Wires the views of CombinationSourceAddActivity's layout into its public fields and sends clicks
 * on eight of them to onViewClicked. The constructor looks up each id in the source view and fails
 * with the quoted field description if a view is missing or has the wrong type. unbind reverses
 * this: it clears the activity's fields, then removes each listener. The eight view fields keep
 * the clicked views so unbind can still reach them after the activity's own fields are nulled.
 */
package com.dorrotor.jppt.cargo.source.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.dorrotor.jppt.cargo.R;
import com.dorrotor.jppt.cargo.ui.widget.CargoInputView;

public class CombinationSourceAddActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the bindings as already released.
   */
  public CombinationSourceAddActivity target;

  /**
   * Keeps the exchange icon so unbind can remove its listener; the other view fields below follow
   * the same pattern for their own ids.
   */
  public View viewIvExchange;

  public View viewCvFrom;

  public View viewCvTo;

  public View viewCvClaim;

  public View viewCvMethod;

  public View viewBtRelease;

  public View viewTvStartTime;

  public View viewTvEndTime;

  /**
   * Must run on the UI thread. Views that only hold data use findRequiredViewAsType, while
   * clickable ones are found first and then cast, so the same view object can also take a
   * listener.
   */
  @UiThread
  public CombinationSourceAddActivity_ViewBinding(final CombinationSourceAddActivity target,
      View source) {
    this.target = target;

    View view;
    target.cargoTitleBar = Utils.findRequiredViewAsType(source, R.id.cargo_title_bar, "field 'cargoTitleBar'", HLCommonToolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_exchange, "field 'ivExchange' and method 'onViewClicked'");
    target.ivExchange = Utils.castView(view, R.id.iv_exchange, "field 'ivExchange'", ImageView.class);
    viewIvExchange = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its pending
    // reset, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_from, "field 'cvFrom' and method 'onViewClicked'");
    target.cvFrom = Utils.castView(view, R.id.cv_from, "field 'cvFrom'", CargoInputView.class);
    viewCvFrom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_to, "field 'cvTo' and method 'onViewClicked'");
    target.cvTo = Utils.castView(view, R.id.cv_to, "field 'cvTo'", CargoInputView.class);
    viewCvTo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These goods, unit, contact and phone views get no listener; the activity only reads their
    // state.
    target.cvGoodsName = Utils.findRequiredViewAsType(source, R.id.cv_goods_name, "field 'cvGoodsName'", CargoInputView.class);
    target.cvGoodsQuantity = Utils.findRequiredViewAsType(source, R.id.cv_goods_quantity, "field 'cvGoodsQuantity'", CargoInputView.class);
    target.rbFirst = Utils.findRequiredViewAsType(source, R.id.rb_first, "field 'rbFirst'", RadioButton.class);
    target.rbSecond = Utils.findRequiredViewAsType(source, R.id.rb_second, "field 'rbSecond'", RadioButton.class);
    target.cvContact = Utils.findRequiredViewAsType(source, R.id.cv_contact, "field 'cvContact'", CargoInputView.class);
    target.cvPhone = Utils.findRequiredViewAsType(source, R.id.cv_phone, "field 'cvPhone'", CargoInputView.class);
    view = Utils.findRequiredView(source, R.id.cv_claim, "field 'cvClaim' and method 'onViewClicked'");
    target.cvClaim = Utils.castView(view, R.id.cv_claim, "field 'cvClaim'", CargoInputView.class);
    viewCvClaim = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_method, "field 'cvMethod' and method 'onViewClicked'");
    target.cvMethod = Utils.castView(view, R.id.cv_method, "field 'cvMethod'", CargoInputView.class);
    viewCvMethod = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cvTotal = Utils.findRequiredViewAsType(source, R.id.cv_total, "field 'cvTotal'", CargoInputView.class);
    target.cvRemarks = Utils.findRequiredViewAsType(source, R.id.cv_remarks, "field 'cvRemarks'", CargoInputView.class);
    view = Utils.findRequiredView(source, R.id.bt_release, "field 'btRelease' and method 'onViewClicked'");
    target.btRelease = Utils.castView(view, R.id.bt_release, "field 'btRelease'", Button.class);
    viewBtRelease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    viewTvStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    viewTvEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The checkbox also has no click listener; its checked state is read when the form is
    // released.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", AppCompatCheckBox.class);
  }

  /**
   * A second call throws IllegalStateException, because target is already null by then.
   */
  @Override
  @CallSuper
  public void unbind() {
    CombinationSourceAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else is what makes a repeated call fail at the check above.
    this.target = null;

    // Nulls every bound field of the activity so it no longer holds references to the views.
    target.cargoTitleBar = null;
    target.ivExchange = null;
    target.cvFrom = null;
    target.cvTo = null;
    target.cvGoodsName = null;
    target.cvGoodsQuantity = null;
    target.rbFirst = null;
    target.rbSecond = null;
    target.cvContact = null;
    target.cvPhone = null;
    target.cvClaim = null;
    target.cvMethod = null;
    target.cvTotal = null;
    target.cvRemarks = null;
    target.btRelease = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.checkBox = null;

    // Each listener is removed before its reference is dropped, so the views stop calling back
    // into the activity.
    viewIvExchange.setOnClickListener(null);
    viewIvExchange = null;
    viewCvFrom.setOnClickListener(null);
    viewCvFrom = null;
    viewCvTo.setOnClickListener(null);
    viewCvTo = null;
    viewCvClaim.setOnClickListener(null);
    viewCvClaim = null;
    viewCvMethod.setOnClickListener(null);
    viewCvMethod = null;
    viewBtRelease.setOnClickListener(null);
    viewBtRelease = null;
    viewTvStartTime.setOnClickListener(null);
    viewTvStartTime = null;
    viewTvEndTime.setOnClickListener(null);
    viewTvEndTime = null;
  }
}
