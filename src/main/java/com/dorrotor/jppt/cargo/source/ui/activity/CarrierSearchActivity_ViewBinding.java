/*
 * Binds CarrierSearchActivity's own views on top of the list-screen binding: it binds the search
 * field and makes the back icon finish the activity. unbind clears these and then hands off to the
 * parent's unbind.
 */
package com.dorrotor.jppt.cargo.source.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrotor.hlbaselibrary.ui.activity.HlBaseNoPaginationListActivity_ViewBinding;
import com.dorrotor.jppt.cargo.R;

public class CarrierSearchActivity_ViewBinding extends HlBaseNoPaginationListActivity_ViewBinding {
  public CarrierSearchActivity target;

  public View backView;

  @UiThread
  public CarrierSearchActivity_ViewBinding(final CarrierSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The back icon has no field; its listener finishes the activity directly.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finish();
      }
    });
  }

  @Override
  public void unbind() {
    CarrierSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;

    backView.setOnClickListener(null);
    backView = null;

    // The parent's unbind runs last, after this class's own references are cleared.
    super.unbind();
  }
}
