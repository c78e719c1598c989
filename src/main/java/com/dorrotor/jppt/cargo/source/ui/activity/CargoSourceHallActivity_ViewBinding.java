/*
 * Binds the hall activity's two address labels and its claim view on top of the base list binding,
 * and routes clicks on all three to onViewClicked. The constructor calls the base first, so
 * inherited fields are bound before these. unbind clears this class's fields and listeners and
 * only then calls the base unbind.
 */
package com.dorrotor.jppt.cargo.source.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrotor.hlbaselibrary.ui.activity.HlBaseListActivity_ViewBinding;
import com.dorrotor.jppt.cargo.R;

public class CargoSourceHallActivity_ViewBinding extends HlBaseListActivity_ViewBinding {
  public CargoSourceHallActivity target;

  /**
   * Kept so unbind can remove their listeners. The claim view has no activity field, so claimView
   * is its only reference here.
   */
  public View startAddressView;
  public View endAddressView;
  public View claimView;

  @UiThread
  public CargoSourceHallActivity_ViewBinding(CargoSourceHallActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.source_notice_start_address, "field 'sourceNoticeStartAddress' and method 'onViewClicked'");
    target.sourceNoticeStartAddress = Utils.castView(view, R.id.source_notice_start_address, "field 'sourceNoticeStartAddress'", TextView.class);
    startAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.source_notice_end_address, "field 'sourceNoticeEndAddress' and method 'onViewClicked'");
    target.sourceNoticeEndAddress = Utils.castView(view, R.id.source_notice_end_address, "field 'sourceNoticeEndAddress'", TextView.class);
    endAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_claim gets a click listener only, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_claim, "method 'onViewClicked'");
    claimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CargoSourceHallActivity target = this.target;
    // A second unbind throws here, before the base unbind is reached again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sourceNoticeStartAddress = null;
    target.sourceNoticeEndAddress = null;

    startAddressView.setOnClickListener(null);
    startAddressView = null;
    endAddressView.setOnClickListener(null);
    endAddressView = null;
    claimView.setOnClickListener(null);
    claimView = null;

    // The base unbind runs last, after this class has released its own views.
    super.unbind();
  }
}
