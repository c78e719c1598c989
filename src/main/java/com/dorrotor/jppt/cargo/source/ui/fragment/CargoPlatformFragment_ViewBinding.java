/*
 * Connects CargoPlatformFragment to its layout. The toolbar and the three filter labels are found
 * by id and assigned to the fragment's fields. Each filter label sends its clicks through a
 * debouncing listener to onViewClicked. super builds the base list binding first, and unbind
 * clears this class's fields and listeners before handing over to the base unbind.
 */
package com.dorrotor.jppt.cargo.source.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrotor.hlbaselibrary.ui.fragment.HlBaseListFragment_ViewBinding;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.dorrotor.jppt.cargo.R;

public class CargoPlatformFragment_ViewBinding extends HlBaseListFragment_ViewBinding {
  /**
   * This is null after unbind, so a second unbind call sees null and throws IllegalStateException.
   */
  public CargoPlatformFragment target;

  /**
   * The label views are kept only so that unbind can remove their click listeners.
   */
  public View viewClassification;

  public View viewTransport;

  public View viewStatus;

  @UiThread
  public CargoPlatformFragment_ViewBinding(final CargoPlatformFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.cargoTitleBar = Utils.findRequiredViewAsType(source, R.id.cargoTitleBar, "field 'cargoTitleBar'", HLCommonToolbar.class);
    // findRequiredView throws if the layout lacks this id; its message names the field and the
    // method that need the view.
    view = Utils.findRequiredView(source, R.id.tvClassification, "field 'tvClassification' and method 'onViewClicked'");
    target.tvClassification = Utils.castView(view, R.id.tvClassification, "field 'tvClassification'", TextView.class);
    viewClassification = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not open two filter dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTransport, "field 'tvTransport' and method 'onViewClicked'");
    target.tvTransport = Utils.castView(view, R.id.tvTransport, "field 'tvTransport'", TextView.class);
    viewTransport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvStatus, "field 'tvStatus' and method 'onViewClicked'");
    target.tvStatus = Utils.castView(view, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    viewStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CargoPlatformFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cargoTitleBar = null;
    target.tvClassification = null;
    target.tvTransport = null;
    target.tvStatus = null;

    viewClassification.setOnClickListener(null);
    viewClassification = null;
    viewTransport.setOnClickListener(null);
    viewTransport = null;
    viewStatus.setOnClickListener(null);
    viewStatus = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
