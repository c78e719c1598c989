package com.dorrotor.jppt.cargo.source.ui.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.core.common.util.helper.CargoStatusColors;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.baselibrary.utils.NumberUtil;
import com.dorrotor.hlbaselibrary.util.ConversionTimeUtil;
import com.dorrotor.jpptbaselibrary.model.PlatformSource;

import java.util.List;

public class CargoPlatformSourceAdapter extends BaseQuickAdapter<PlatformSource, BaseViewHolder> {

    public CargoPlatformSourceAdapter(@Nullable List<PlatformSource> data) {
        super(data);
        this.mLayoutResId = 2131427397;
    }

    @Override
    public void convert(BaseViewHolder helper, PlatformSource item) {
        helper.setText(2131231622, item.getCargoName());
        // The text comes from the display field, but the color is looked up from the raw status
        // code.
        helper.setText(2131231739, item.getCargoStatus_())
                .setTextColor(2131231739,
                        ContextCompat.getColor(mContext, CargoStatusColors.getStatusColor(item.getCargoStatus())));
        // Shown as remaining/total plus the unit, for example "30/100t".
        helper.setText(2131231721, NumberUtil.formatInteger(item.getSurplusFreightVolume()) +
                "/" + NumberUtil.formatInteger(item.getFreightVolume()) + item.getVolumeUnit_());
        // Billing type "1" gets one icon. Any other value, null included, gets the other icon.
        if ("1".equals(item.getBillingType())) {
            helper.setImageDrawable(2131231200, mContext.getDrawable(2131165355));
        } else {
            helper.setImageDrawable(2131231200, mContext.getDrawable(2131165365));
        }
        helper.setText(2131231735, item.getDeliveryCity_());
        helper.setText(2131231734, item.getDeliveryCounty_());
        helper.setText(2131231663, item.getReceivingCity_());
        helper.setText(2131231662, item.getReceivingCounty_());
        helper.setText(2131231646
                , ConversionTimeUtil.dateToString(item.getDeliveryStartDateTimeStamp()) + " 到 "
                        + ConversionTimeUtil.dateToString(item.getDeliveryEndDateTimeStamp()));
        // setVisible toggles between visible and invisible, so the view keeps its space when
        // hidden.
        helper.setVisible(2131231188, item.isBidSource());
        // In this adapter library, setGone(id, true) shows the view and false removes it. Only
        // status "40" shows the sign button and gets a click listener.
        if ("40".equals(item.getCargoStatus())) {
            helper.setText(2131231699, "去签约")
                    .addOnClickListener(2131231699)
                    .setGone(2131231699, true);
        } else {
            helper.setGone(2131231699, false);
        }
    }
}
