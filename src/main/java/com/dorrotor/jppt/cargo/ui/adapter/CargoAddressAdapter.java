/*
 * Binds saved cargo addresses to rows showing the contact's name, phone and ID card, plus one
 * detail line. The detail line joins province, city, county and street address with no separators.
 * For example, the parts "A省", "B市", "C区" and "D路1号" give "A省B市C区D路1号".
 */
package com.dorrotor.jppt.cargo.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.jppt.cargo.R;
import com.dorrotor.jppt.cargo.model.result.CargoAddress;

import java.util.List;

/**
 * @Description: <地址列表>
 */
public class CargoAddressAdapter extends BaseQuickAdapter<CargoAddress,BaseViewHolder> {
    public CargoAddressAdapter(@Nullable List<CargoAddress> data) {
        super(data);
        mLayoutResId = R.layout.cargo_item_address_1;
    }

    @Override
    public void convert(BaseViewHolder helper, CargoAddress item) {
        helper.setText(R.id.tvAddressName,item.getContacts())
                .setText(R.id.tvAddressTel,item.getContactsTel())
                .setText(R.id.tvAddressIDCard,item.getContactsIdCard())
                .setText(R.id.tvAddressDetail,item.getProvince_()+item.getCity_()+item.getCounty_()+item.getAddress());
    }
}
