/*
 * Binds bid records to rows showing the bidder's name, the unit price and the freight volume. Both
 * values use the unit string passed to the constructor.
 */
package com.dorrotor.jppt.cargo.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.jppt.cargo.R;
import com.dorrotor.jppt.cargo.ui.widget.CargoDoubleTextView;
import com.dorrotor.jpptbaselibrary.model.BidDetailInfo;

import java.util.List;

/**
 * @Description: <竞价记录>
 */
public class CargoAuctionAdapter extends BaseQuickAdapter<BidDetailInfo, BaseViewHolder> {

    /**
     * Shared by every row, so all records are shown in the same unit.
     */
    public String unit;

    public CargoAuctionAdapter(@Nullable List<BidDetailInfo> data, String unit) {
        super(data);
        mLayoutResId = R.layout.cargo_item_auction_list;
        this.unit = unit;
    }

    @Override
    public void convert(BaseViewHolder helper, BidDetailInfo item) {
        helper.setText(R.id.tvBidderName, item.getCarrierMemberName());
        CargoDoubleTextView cargoDoubleTextView1 = helper.getView(R.id.cargoDoubleTextView1);
        CargoDoubleTextView cargoDoubleTextView2 = helper.getView(R.id.cargoDoubleTextView2);
        // A price of 120 with a unit of "t" shows "120元/t", and a volume of 30 shows "30t".
        cargoDoubleTextView1.setText(item.getCarrierUnitPrice() + "元/" + unit);
        cargoDoubleTextView2.setText(item.getFreightVolume() + unit);
    }
}
