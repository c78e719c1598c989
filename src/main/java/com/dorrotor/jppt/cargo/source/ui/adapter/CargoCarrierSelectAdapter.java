/*
 * Renders each carrier row of a selection list and checks, by user id, whether that carrier is
 * already in a separately held selected list. Already-selected rows get a disabled, relabelled add
 * button in white; other rows keep the primary colour and report add clicks.
 */
package com.dorrotor.jppt.cargo.source.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dorrotor.jppt.cargo.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.hlbaselibrary.util.ListUtil;
import com.dorrotor.jpptbaselibrary.model.CarrierInfo;

import java.util.List;

public class CargoCarrierSelectAdapter extends BaseQuickAdapter<CarrierInfo, BaseViewHolder> {

    /**
     * Holds the same list object the caller passed in. Each bind reads it again, so a row only
     * shows a change to the list after that row is rebound.
     */
    public List<CarrierInfo> selectedCarriers;

    public CargoCarrierSelectAdapter(@Nullable List<CarrierInfo> data, List<CarrierInfo> selected) {
        super(data);
        this.mLayoutResId = R.layout.cargo_item_carrier_select;
        this.selectedCarriers = selected;
    }

    @Override
    public void convert(BaseViewHolder helper, CarrierInfo item) {
        // 是否已在已选列表中
        boolean isAdded = false;
        // A linear scan runs for every bound row, comparing user ids with equals. If the selected
        // list is empty, every row stays addable.
        if (!ListUtil.isEmpty(selectedCarriers)) {
            for (CarrierInfo info : selectedCarriers) {
                if (info.getUserId().equals(item.getUserId())) {
                    isAdded = true;
                    break;
                }
            }
        }
        helper.setText(R.id.tv_add, isAdded ? "已选" : "添加至已选")
                .setEnabled(R.id.tv_add, !isAdded)
                .setTextColor(R.id.tv_add, isAdded ? mContext.getResources().getColor(android.R.color.white) :
                        mContext.getResources().getColor(R.color.colorPrimary));
        // The tv_add child click is registered only for rows that are not yet selected, so the
        // adapter's child click callback is the path that adds a carrier.
        if (!isAdded) {
            helper.addOnClickListener(R.id.tv_add);
        }
        // The vehicle number goes after the real name, separated by two spaces, when it is
        // present. Without a vehicle number the row shows the name alone.
        helper
                .setText(R.id.text1, TextUtils.isEmpty(item.getVehicleNum()) ? item.getRealname()
                        : item.getRealname() + "  " + item.getVehicleNum())
                .setText(R.id.text2, item.getPhone());
    }
}
