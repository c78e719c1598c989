/*
 * Binds platform cargo-source rows: cargo name, a status text coloured by its status code,
 * remaining over total volume, a billing-type icon, the route, and the delivery date range. A bid
 * flag image is shown for bid sources. A sign-contract action is shown and made clickable only for
 * status "40".
 */
package com.dorrotor.jppt.cargo.source.ui.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.core.common.util.helper.CargoStatusColors;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.baselibrary.utils.NumberUtil;
import com.dorrotor.hlbaselibrary.util.ConversionTimeUtil;
import com.dorrotor.jpptbaselibrary.model.PlatformSource;
import com.dorrotor.jppt.cargo.R;

import java.util.List;

public class CargoPlatformSourceAdapter extends BaseQuickAdapter<PlatformSource, BaseViewHolder> {

    public CargoPlatformSourceAdapter(@Nullable List<PlatformSource> data) {
        super(data);
        this.mLayoutResId = R.layout.cargo_item_platform_source;
    }

    @Override
    public void convert(BaseViewHolder helper, PlatformSource item) {
        helper.setText(R.id.tvCargoName, item.getCargoName());
        // The visible text comes from the status display getter. Its colour comes from
        // CargoStatusColors, keyed by the raw status code and resolved through ContextCompat.
        helper.setText(R.id.tvState, item.getCargoStatus_())
                .setTextColor(R.id.tvState,
                        ContextCompat.getColor(mContext, CargoStatusColors.getStatusColor(item.getCargoStatus())));
        // The remaining volume and the total volume are formatted separately and joined by a
        // slash. The unit is appended once, after the total.
        helper.setText(R.id.tvRemainVolume, NumberUtil.formatWithoutTrailingZeros(item.getSurplusFreightVolume()) +
                "/" + NumberUtil.formatWithoutTrailingZeros(item.getFreightVolume()) + item.getVolumeUnit_());
        // A billing type of "1" picks the weight drawable. Every other value, including null,
        // picks the bulk drawable.
        if ("1".equals(item.getBillingType())) {
            helper.setImageDrawable(R.id.ivBillingType, mContext.getDrawable(R.drawable.cargo_ic_weight_nd));
        } else {
            helper.setImageDrawable(R.id.ivBillingType, mContext.getDrawable(R.drawable.cargo_ic_bulk_nd));
        }
        helper.setText(R.id.tvStartCity, item.getDeliveryCity_());
        helper.setText(R.id.tvStartArea, item.getDeliveryCounty_());
        helper.setText(R.id.tvEndCity, item.getReceivingCity_());
        helper.setText(R.id.tvEndArea, item.getReceivingCounty_());
        // Both delivery timestamps are converted with ConversionTimeUtil, and the separator is
        // placed between the start and end dates.
        helper.setText(R.id.tvDate
                , ConversionTimeUtil.dateToString(item.getDeliveryStartDateTimeStamp()) + " 到 "
                        + ConversionTimeUtil.dateToString(item.getDeliveryEndDateTimeStamp()));
        helper.setVisible(R.id.ivBidFlag, item.isBidSource());
        // The boolean passed to setGone means "visible": true shows the view and false removes it
        // from the layout. Only status "40" sets the button text and registers its child click.
        if ("40".equals(item.getCargoStatus())) {
            helper.setText(R.id.tvGoContract, "去签约")
                    .addOnClickListener(R.id.tvGoContract)
                    .setGone(R.id.tvGoContract, true);
        } else {
            helper.setGone(R.id.tvGoContract, false);
        }
    }
}
