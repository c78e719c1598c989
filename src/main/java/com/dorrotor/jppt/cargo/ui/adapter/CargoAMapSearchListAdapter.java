/*
 * Binds AMap input tips to rows showing the tip name and, below it, the district and address
 * joined with no separator.
 */
package com.dorrotor.jppt.cargo.ui.adapter;

import androidx.annotation.Nullable;

import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.jppt.cargo.R;

import java.util.List;

/**
 * @Description: <高德搜索结果列表>
 */
public class CargoAMapSearchListAdapter extends BaseQuickAdapter<Tip,BaseViewHolder> {
    public CargoAMapSearchListAdapter(@Nullable List<Tip> data) {
        super(data);
        // The layout is set through mLayoutResId because the constructor passes only the data.
        mLayoutResId = R.layout.cargo_item_address_3;
    }

    @Override
    public void convert(BaseViewHolder helper, Tip item) {
        helper.setText(R.id.tvTipName,item.getName())
                .setText(R.id.tvAddress,item.getDistrict()+item.getAddress());
    }
}
