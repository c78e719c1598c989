/*
 * Binds each selected carrier to a single-text row that shows only its real name.
 */
package com.dorrotor.jppt.cargo.source.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.jpptbaselibrary.model.CarrierInfo;
import com.dorrotor.jppt.cargo.R;

import java.util.List;

public class CargoCarrierSelectSelectedAdapter extends BaseQuickAdapter<CarrierInfo, BaseViewHolder> {

    /**
     * The transportType argument is not stored or read.
     */
    public CargoCarrierSelectSelectedAdapter(@Nullable List<CarrierInfo> data, String transportType) {
        super(data);
        // The row layout is assigned through the inherited field after the superclass constructor
        // has stored the data. The convert method then fills only the name view.
        this.mLayoutResId = R.layout.cargo_item_carrier_selected;
    }

    @Override
    public void convert(BaseViewHolder helper, CarrierInfo item) {
        helper.setText(R.id.tvSelectedName, item.getRealname());
    }
}
