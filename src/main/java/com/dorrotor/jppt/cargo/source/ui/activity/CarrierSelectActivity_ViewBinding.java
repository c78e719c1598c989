/*
 * Binds CarrierSelectActivity's own views on top of the list-screen binding: it binds the
 * chosen-carrier grid and makes the send button confirm the selection. unbind clears these before
 * the parent's unbind.
 */
package com.dorrotor.jppt.cargo.source.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.ui.activity.HlBaseNoPaginationListActivity_ViewBinding;
import com.dorrotor.hlbaselibrary.util.ListUtil;
import com.dorrotor.jppt.cargo.R;

import org.greenrobot.eventbus.EventBus;

public class CarrierSelectActivity_ViewBinding extends HlBaseNoPaginationListActivity_ViewBinding {
  public CarrierSelectActivity target;

  public View confirmView;

  @UiThread
  public CarrierSelectActivity_ViewBinding(final CarrierSelectActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rvCarrierSelected = Utils.findRequiredViewAsType(source, R.id.rv_carrier_selected, "field 'rvCarrierSelected'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        CarrierSelectActivity activity = target;
        // An empty selection only shows a toast, and the screen stays open.
        if (ListUtil.isEmpty(activity.selectedCarriers)) {
          activity.showToast("至少选择一个");
        } else {
          // Event 33 carries the selectedCarriers list itself, and the screen closes right after
          // posting it.
          EventBus.getDefault().post(new MessageEvent(33, activity.selectedCarriers));
          activity.finish();
        }
      }
    });
  }

  @Override
  public void unbind() {
    CarrierSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCarrierSelected = null;

    // Detaching the listener lets the send button drop its reference to the activity.
    confirmView.setOnClickListener(null);
    confirmView = null;

    super.unbind();
  }
}
