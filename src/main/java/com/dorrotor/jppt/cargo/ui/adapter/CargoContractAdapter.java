/*
 * Binds consignment contracts to cargo_item_contract_2 rows. Each row has a "去签约" button
 * registered for child clicks, and the status text is always drawn in the fixed orange colour. The
 * row also shows cargo name, formatted volume and unit, delivery and receiving city and county,
 * and a "start 到 end" loading date range. A weight or bulk icon is chosen from billingType, and an
 * auction flag from isBidSource.
 */
package com.dorrotor.jppt.cargo.ui.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.baselibrary.utils.NumberUtil;
import com.dorrotor.hlbaselibrary.util.ConversionTimeUtil;
import com.dorrotor.jppt.cargo.R;
import com.dorrotor.jpptbaselibrary.model.ConsignmentContract;

import java.util.List;

public class CargoContractAdapter extends BaseQuickAdapter<ConsignmentContract, BaseViewHolder> {
    public CargoContractAdapter(@Nullable List<ConsignmentContract> data) {
        super(data);
        mLayoutResId = R.layout.cargo_item_contract_2;
    }

    @Override
    public void convert(BaseViewHolder helper, ConsignmentContract item) {
        // setGone with true keeps the button visible. Freight volume is shown without trailing
        // zeros, followed by its unit name.
        helper.setText(R.id.btnConfirm, "去签约")
                .setGone(R.id.btnConfirm, true)
                .addOnClickListener(R.id.btnConfirm)
                .setTextColor(R.id.tvContractState, Color.parseColor("#FF8D4E"))
                .setText(R.id.tvContractState, item.getContractStatus_())
                .setText(R.id.tvCargoName, item.getCargoName())
                .setText(R.id.tvCargoWeight, NumberUtil.formatWithoutTrailingZeros(item.getFreightVolume()) + item.getVolumeUnit_())
                .setText(R.id.tvSendAddressCity, item.getDeliveryCity_())
                .setText(R.id.tvSendAddressCounty, item.getDeliveryCounty_())
                .setText(R.id.tvReceiveAddressCity, item.getReceivingCity_())
                .setText(R.id.tvReceiveAddressCounty, item.getReceivingCounty_())
                .setText(R.id.tvLoadingTime, ConversionTimeUtil.dateToString(item.getDeliveryStartDateTimestamp()) + " 到 " + ConversionTimeUtil.dateToString(item.getDeliveryEndDateTimestamp()));
        // Only the exact string "1" picks the weight icon. Every other value, null included, gets
        // the bulk icon. Setting the image on both branches keeps a recycled row from keeping the
        // previous item's icon.
        if ("1".equals(item.getBillingType())) {
            helper.setImageDrawable(R.id.ivWeight, mContext.getDrawable(R.drawable.cargo_ic_weight_nd));
        } else {
            helper.setImageDrawable(R.id.ivWeight, mContext.getDrawable(R.drawable.cargo_ic_bulk_nd));
        }
        // Both branches set visibility, so a recycled row that showed the auction flag loses it
        // when it is rebound to a non-bid contract.
        if (item.isBidSource()){
            helper.setVisible(R.id.ivAuctionContractFlag,true);
        }else {
            helper.setVisible(R.id.ivAuctionContractFlag,false);
        }
    }
}
