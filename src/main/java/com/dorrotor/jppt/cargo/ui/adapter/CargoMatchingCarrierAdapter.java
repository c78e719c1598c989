/*
 * Binds platform cargo sources to the same cargo_item_contract_2 row used for contracts. The
 * adapter sets the text of btnContract and btnWaybill and registers both for child clicks, which
 * CargoMatchingCarrierActivity.onChildItemClick handles. The status text takes a colour chosen by
 * CargoStatusColors from the cargo status. The row shows remaining over total volume and a loading
 * date range prefixed with "装货 ".
 */
package com.dorrotor.jppt.cargo.ui.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.core.common.util.helper.CargoStatusColors;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.hlbaselibrary.util.ConversionTimeUtil;
import com.dorrotor.jppt.cargo.R;
import com.dorrotor.jpptbaselibrary.model.PlatformSource;

import java.util.List;

/**
 * <匹配承运的货源列表>
 */
public class CargoMatchingCarrierAdapter extends BaseQuickAdapter<PlatformSource, BaseViewHolder> {

    public CargoMatchingCarrierAdapter(@Nullable List<PlatformSource> data) {
        super(data);
        mLayoutResId = R.layout.cargo_item_contract_2;
    }

    @Override
    public void convert(BaseViewHolder helper, PlatformSource item) {
        // The addOnClickListener calls are what route taps on these two buttons to the activity's
        // child click listener. Without them, onChildItemClick never sees btnContract or
        // btnWaybill.
        helper.setGone(R.id.btnContract, true)
                .setText(R.id.btnContract, "查看合同")
                .addOnClickListener(R.id.btnContract)
                .setGone(R.id.btnWaybill, true)
                .setText(R.id.btnWaybill, "查看明细")
                .addOnClickListener(R.id.btnWaybill)
                .setTextColor(R.id.tvContractState, ContextCompat.getColor(mContext, CargoStatusColors.getStatusColor(item.getCargoStatus())))
                .setText(R.id.tvCargoName, item.getCargoName())
                .setText(R.id.tvContractState, item.getCargoStatus_())
                .setText(R.id.tvCargoWeight, item.getSurplusFreightVolume() + "/" + item.getFreightVolume() + item.getVolumeUnit_())
                .setText(R.id.tvSendAddressCity, item.getDeliveryCity_())
                .setText(R.id.tvSendAddressCounty, item.getDeliveryCounty_())
                .setText(R.id.tvReceiveAddressCity, item.getReceivingCity_())
                .setText(R.id.tvReceiveAddressCounty, item.getReceivingCounty_())
                .setText(R.id.tvLoadingTime, new StringBuilder("装货 ")
                        .append(ConversionTimeUtil.dateToString(item.getDeliveryStartDateTimeStamp()))
                        .append(" 到 ")
                        .append(ConversionTimeUtil.dateToString(item.getDeliveryEndDateTimeStamp())).toString());
    }
}
