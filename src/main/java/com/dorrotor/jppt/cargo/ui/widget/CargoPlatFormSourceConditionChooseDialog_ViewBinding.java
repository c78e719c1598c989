package com.dorrotor.jppt.cargo.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import b.c.b_2;
import b.c.c_2;

import butterknife.Unbinder;

import com.dorrotor.jppt.cargo.R;

/**
 * Binds the title, the grid and sure into the dialog, and routes the sure and cancel clicks to
 * target.onClick. The button views are kept so unbind can remove their listeners.
 */
public class CargoPlatFormSourceConditionChooseDialog_ViewBinding implements Unbinder {
  public CargoPlatFormSourceConditionChooseDialog target;

  public View sureView;

  public View cancelView;

  @UiThread
  public CargoPlatFormSourceConditionChooseDialog_ViewBinding(
      CargoPlatFormSourceConditionChooseDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = c_2.d(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = c_2.d(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    view = c_2.c(source, R.id.sure, "field 'sure' and method 'onClick'");
    target.sure = c_2.a(view, R.id.sure, "field 'sure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    view = c_2.c(source, R.id.cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CargoPlatFormSourceConditionChooseDialog target = this.target;
    // Unbinding is allowed once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;

    // Removing the listeners drops the anonymous listeners' references to the dialog.
    sureView.setOnClickListener(null);
    sureView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
