/*
 * Binds combination cargo-source rows. The item's truck flag chooses the truck or ship wording and
 * icon. The cargo name is shown with an optional volume, the load date and route come next, and a
 * match status code maps to one of three status icons or to no icon.
 */
package com.dorrotor.jppt.cargo.source.ui.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.baselibrary.utils.NumberUtil;
import com.dorrotor.jpptbaselibrary.model.CombinationSource;
import com.dorrotor.jppt.cargo.R;

import java.util.List;

public class CargoCombinationAdapter extends BaseQuickAdapter<CombinationSource, BaseViewHolder> {
    public CargoCombinationAdapter(@Nullable List<CombinationSource> data) {
        super(data);
        this.mLayoutResId = R.layout.cargo_item_combination;
    }

    @Override
    public void convert(BaseViewHolder helper, CombinationSource item) {
        TextView tvTypeName = helper.getView(R.id.tvTypeName);
        // Truck rows join the length type and vehicle type with a slash, and other rows show the
        // ship type. The left compound drawable is set in both branches, so a recycled view always
        // switches to the right icon.
        if (item.isTruck()) {
            helper.setText(R.id.tvTypeName, item.getVehicleLengthTypeText() + "/" + item.getVehicleTypeText());
            tvTypeName.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.cargo_ic_type_truck)
                    , null, null, null);
        } else {
            helper.setText(R.id.tvTypeName, item.getShipTypeText());
            tvTypeName.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.cargo_ic_type_ship)
                    , null, null, null);
        }
        // The volume is appended only when it is greater than zero. A volume of 0 leaves just the
        // cargo name, with no unit text.
        if (item.getFreightVolume() > 0) {
            helper.setText(R.id.tvGoods, item.getCargoName() + " " + NumberUtil.formatWithoutTrailingZeros(item.getFreightVolume()) + item.getVolumeUnitText());
        } else {
            helper.setText(R.id.tvGoods, item.getCargoName());
        }

        // The load date is prefixed with the load label and a space. The start and end city and
        // county names are then set in one chained call.
        helper.setText(R.id.tvDate, new StringBuilder("装货 ").append(item.getLoadDate()).toString())
                .setText(R.id.tvStartCity, item.getDeliveryCityName())
                .setText(R.id.tvStartArea, item.getDeliveryCountyName())
                .setText(R.id.tvEndCity, item.getReceivingCityName())
                .setText(R.id.tvEndArea, item.getReceivingCountyName());

        // 按撮合状态显示状态图标
        if ("10".equals(item.getCargoMatchStatus())) {
            helper.setImageResource(R.id.ivMatchStatus, R.drawable.cargo_ic_match_status_10);
        } else if ("A0".equals(item.getCargoMatchStatus())) {
            helper.setImageResource(R.id.ivMatchStatus, R.drawable.cargo_ic_match_status_a0);
        } else if ("A9".equals(item.getCargoMatchStatus())) {
            helper.setImageResource(R.id.ivMatchStatus, R.drawable.cargo_ic_match_status_a9);
        } else {
            // Any other code, including a null status, clears the image so that a recycled row
            // does not keep the icon of a previous item.
            helper.setImageDrawable(R.id.ivMatchStatus, null);
        }
    }

}
