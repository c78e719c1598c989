/*
 * Binds one CombinationSource per row of the jppt_item_source_of_combination layout, building all
 * five texts from the item's getters on each bind. The route joins city and county names for each
 * end. The requirement column depends on isTruck. Volume and price both go through
 * NumberUtil.formatWithoutTrailingZeros before their unit text.
 */
package com.dorrotor.jpptbaselibrary.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.baselibrary.utils.NumberUtil;
import com.dorrotor.jpptbaselibrary.R;
import com.dorrotor.jpptbaselibrary.model.CombinationSource;

import java.util.List;

/**
 * Rows of the cargo source hall: route, goods with volume, vehicle or ship requirement, loading
 * date and total price.
 */
public class JPBaseSourceOfCombinationAdapter extends BaseQuickAdapter<CombinationSource, BaseViewHolder> {

    public JPBaseSourceOfCombinationAdapter(@Nullable List<CombinationSource> data) {
        super(R.layout.jppt_item_source_of_combination, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CombinationSource item) {
        // City and county names are joined with no separator. For delivery "成都市"+"武侯区" and
        // receiving "重庆市"+"渝中区" the row reads "成都市武侯区 → 重庆市渝中区".
        helper.setText(R.id.tvJpptRoute, item.getDeliveryCityName() + item.getDeliveryCountyName()
                        + " → " + item.getReceivingCityName() + item.getReceivingCountyName())
                .setText(R.id.tvJpptGoods, item.getCargoName() + " " + NumberUtil.formatWithoutTrailingZeros(item.getFreightVolume()) + item.getVolumeUnitText())
                .setText(R.id.tvJpptType, item.isTruck()
                        ? item.getVehicleLengthTypeText() + "/" + item.getVehicleTypeText()
                        : item.getShipTypeText())
                .setText(R.id.tvJpptDate, "装货 " + item.getLoadDate())
                .setText(R.id.tvJpptPrice, NumberUtil.formatWithoutTrailingZeros(item.getTotalPrice()) + "元");
    }
}
