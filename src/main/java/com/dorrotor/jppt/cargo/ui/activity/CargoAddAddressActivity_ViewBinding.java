/*
 * Connects CargoAddAddressActivity to its layout. Every form field is found by id and assigned to
 * the activity. The location, region and submit views send their clicks through debouncing
 * listeners to onViewClicked. This class implements Unbinder directly, so unbind clears only what
 * it set and calls no parent binding.
 */
package com.dorrotor.jppt.cargo.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.dorrotor.hlbaselibrary.widget.CommonInputView;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.dorrotor.jppt.cargo.R;

public class CargoAddAddressActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so calling unbind again throws IllegalStateException.
   */
  public CargoAddAddressActivity target;

  /**
   * The three clickable views are kept so that unbind can detach their listeners. The other fields
   * need no listener and are only assigned.
   */
  public View viewLocation;

  public View viewAddress;

  public View viewSubmit;

  @UiThread
  public CargoAddAddressActivity_ViewBinding(final CargoAddAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given type, so
    // a mismatched layout fails at bind time.
    target.cvContact = Utils.findRequiredViewAsType(source, R.id.cvContact, "field 'cvContact'", CommonInputView.class);
    target.cvContactPhone = Utils.findRequiredViewAsType(source, R.id.cvContactPhone, "field 'cvContactPhone'", CommonInputView.class);
    target.cvIDCard = Utils.findRequiredViewAsType(source, R.id.cvIDCard, "field 'cvIDCard'", CommonInputView.class);
    view = Utils.findRequiredView(source, R.id.tvLocation, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    viewLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvAddress, "field 'cvAddress' and method 'onViewClicked'");
    target.cvAddress = Utils.castView(view, R.id.cvAddress, "field 'cvAddress'", CommonInputView.class);
    viewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cvDetailAddress = Utils.findRequiredViewAsType(source, R.id.cvDetailAddress, "field 'cvDetailAddress'", CommonInputView.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    viewSubmit = view;
    // Debouncing the submit click stops a fast double tap from sending the address twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", HLCommonToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Because of @CallSuper, a subclass that overrides unbind must call this method so these
    // fields and listeners are cleared.
    CargoAddAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvContact = null;
    target.cvContactPhone = null;
    target.cvIDCard = null;
    target.tvLocation = null;
    target.cvAddress = null;
    target.cvDetailAddress = null;
    target.tvSubmit = null;
    target.toolbar = null;

    viewLocation.setOnClickListener(null);
    viewLocation = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
