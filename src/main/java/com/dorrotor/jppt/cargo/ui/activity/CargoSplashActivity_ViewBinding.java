/*
 * Binds tvCountDown to CargoSplashActivity and makes a tap on it skip the rest of the countdown.
 * unbind releases the view and the listener.
 */
package com.dorrotor.jppt.cargo.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrotor.jppt.cargo.R;

public class CargoSplashActivity_ViewBinding implements Unbinder {
  public CargoSplashActivity target;

  public View countDownView;

  @UiThread
  public CargoSplashActivity_ViewBinding(final CargoSplashActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails fast if the layout lacks tvCountDown.
    view = Utils.findRequiredView(source, R.id.tvCountDown, "field 'tvCountDown' and method 'onViewClicked'");
    target.tvCountDown = Utils.castView(view, R.id.tvCountDown, "field 'tvCountDown'", TextView.class);
    countDownView = view;
    // Clearing rxDisposable first cancels the pending timer, so no later tick calls
    // updateCountDown after the screen is left.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // skip the remaining countdown
        target.rxDisposable.clear();
        target.navigateToNextScreen();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CargoSplashActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCountDown = null;

    // Removing the listener stops a tap after unbind from reaching a target whose fields are
    // cleared.
    countDownView.setOnClickListener(null);
    countDownView = null;
  }
}
