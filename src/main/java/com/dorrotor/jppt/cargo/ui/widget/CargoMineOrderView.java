/*
 * Presents an order section with clickable rows and a red marker, inflated from
 * cargo_view_mine_order into this LinearLayout. Each constructor saves the context and then
 * inflates and binds, so the bound fields are ready once construction ends. A click on the
 * locked-goods row opens CargoContractListActivity, a click on the matching-carrier row opens
 * CargoMatchingCarrierActivity, and setRedNetSignLockShow toggles the marker.
 */
package com.dorrotor.jppt.cargo.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.dorrotor.jppt.cargo.R;
import com.dorrotor.jppt.cargo.R2;
import com.dorrotor.jppt.cargo.ui.activity.CargoContractListActivity;
import com.dorrotor.jppt.cargo.ui.activity.CargoMatchingCarrierActivity;

public class CargoMineOrderView extends LinearLayout {

    public Context context;

    /**
     * Inflates the layout with this view as its root and binds the fields. The constructors call
     * it last, after saving the context.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.cargo_view_mine_order, this);
        ButterKnife.bind(this, this);
    }

    public CargoMineOrderView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public CargoMineOrderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public CargoMineOrderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    @BindView(R2.id.ll_locked_goods)
    public LinearLayout llLockedGoods;

    @BindView(R2.id.ll_matching_carrier)
    public LinearLayout llMatchingCarrier;

    @BindView(R2.id.tv_red_net_sign_lock)
    public TextView redNetSignLock;

    @BindView(R2.id.ll_evaluation)
    public LinearLayout llEvaluation;

    /**
     * Dispatches on the clicked view's id. ActivityUtils.startActivity starts the screen from the
     * current top activity, so no context is passed here.
     */
    @OnClick({R2.id.ll_locked_goods, R2.id.ll_matching_carrier, R2.id.ll_evaluation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_locked_goods:
                ActivityUtils.startActivity(CargoContractListActivity.class);
                break;
            case R.id.ll_matching_carrier:
                ActivityUtils.startActivity(CargoMatchingCarrierActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden marker takes no layout space.
     */
    public void setRedNetSignLockShow(boolean show) {
        redNetSignLock.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
