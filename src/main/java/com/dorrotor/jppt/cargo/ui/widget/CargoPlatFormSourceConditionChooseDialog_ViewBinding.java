/*
 * Binds the condition dialog's title, grid and sure button, and routes clicks on sure and cancel
 * to its onClick through debouncing listeners that drop quick repeat taps. sureView and cancelView
 * keep the clicked views so unbind can detach their listeners after nulling the target's fields. A
 * second unbind throws.
 */
package com.dorrotor.jppt.cargo.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.dorrotor.jppt.cargo.R;

public class CargoPlatFormSourceConditionChooseDialog_ViewBinding implements Unbinder {
  public CargoPlatFormSourceConditionChooseDialog target;

  public View sureView;

  public View cancelView;

  @UiThread
  public CargoPlatFormSourceConditionChooseDialog_ViewBinding(
      CargoPlatFormSourceConditionChooseDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    // sure is both a field and a click target, so the view is found once, cast for the field and
    // kept for unbinding.
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onClick'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cancel is only a click target, so it is found untyped and stored only for unbinding.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CargoPlatFormSourceConditionChooseDialog target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;

    // Removing the listeners releases their hold on the dialog.
    sureView.setOnClickListener(null);
    sureView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
