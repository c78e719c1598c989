package com.dorrotor.jppt.cargo.source.ui.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import common.base.text.util.StyledTextBuilder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.baselibrary.utils.NumberUtil;
import com.dorrotor.jpptbaselibrary.model.CombinationSource;

import java.util.List;

public class CargoCombinationAdapter extends BaseQuickAdapter<CombinationSource, BaseViewHolder> {
    public CargoCombinationAdapter(@Nullable List<CombinationSource> data) {
        super(data);
        this.mLayoutResId = 2131427393;
    }

    @Override
    public void convert(BaseViewHolder helper, CombinationSource item) {
        TextView tvTypeName = helper.getView(2131231620);
        // Truck sources show vehicle length and type joined by a slash, for example
        // lengthText/typeText. All other sources show the ship type. Each case sets its own
        // leading icon.
        if (item.isTruck()) {
            helper.setText(2131231620, item.getVehicleLengthTypeText() + "/" + item.getVehicleTypeText());
            tvTypeName.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, 2131165334)
                    , null, null, null);
        } else {
            helper.setText(2131231620, item.getShipTypeText());
            tvTypeName.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, 2131165367)
                    , null, null, null);
        }
        // The volume is appended only when it is greater than zero, for example "cargo 30t". A
        // zero or negative volume shows the cargo name alone.
        if (item.getFreightVolume() > 0) {
            helper.setText(2131231672, item.getCargoName() + " " + NumberUtil.formatInteger(item.getFreightVolume()) + item.getVolumeUnitText());
        } else {
            helper.setText(2131231672, item.getCargoName());
        }

        helper.setText(2131231646, StyledTextBuilder.create("装货 ").append(item.getLoadDate()).toString())
                .setText(2131231735, item.getDeliveryCityName())
                .setText(2131231734, item.getDeliveryCountyName())
                .setText(2131231663, item.getReceivingCityName())
                .setText(2131231662, item.getReceivingCountyName());

        // 按撮合状态显示状态图标
        if ("10".equals(item.getCargoMatchStatus())) {
            helper.setImageResource(2131231212, 2131165323);
        } else if ("A0".equals(item.getCargoMatchStatus())) {
            helper.setImageResource(2131231212, 2131165324);
        } else if ("A9".equals(item.getCargoMatchStatus())) {
            helper.setImageResource(2131231212, 2131165325);
        } else {
            helper.setImageDrawable(2131231212, null);
        }
    }

}
