/*
 * Builds a two-column grid of six fixed shortcut tiles. initView creates the list and adapter and
 * installs them on the bound RecyclerView. It then fills the list from three parallel arrays and
 * asks the adapter to redraw. FindAdapter renders each FindItem's title, subtitle and icon into
 * the item layout, and taps on tiles go to a FindItemClickListener.
 */
package com.dorrotor.jppt.cargo.ui.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cargo.ui.find.FindItemClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.jppt.cargo.R;
import com.dorrotor.jppt.cargo.R2;
import com.dorrotor.jpptbaselibrary.base.JpptBaseFragment;

import java.util.ArrayList;
import java.util.List;

public class CargoFindFragment extends JpptBaseFragment {

    @BindView(R2.id.rv)
    public RecyclerView mRecyclerView;

    public FindAdapter adapter;
    public List<FindItem> items;

    /**
     * titles, subtitles and iconIds are parallel arrays: index i of each forms one tile, so all
     * three must keep the same order and length.
     */
    public String[] titles={"运力预报","运价预算","路径规划","货运车队","保险","现货电商"};
    public String[] subtitles={"车辆信息","轻松预算","最优路线","畅行天下","平安行","优惠活动"};
    public int[] iconIds={
            R.drawable.icon_transport_capacity_forecast,
            R.drawable.icon_transportation_budget,
            R.drawable.icon_path_planning,
            R.drawable.icon_madel_truck_team,
            R.drawable.icon_transport_insurance,
            R.drawable.icon_spot_commodities_supplies
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cargo_find;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        items = new ArrayList<>();
        adapter = new FindAdapter(items);
        // With two columns the six tiles fill three rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext,2));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new FindItemClickListener());
        // The loop runs titles.length times and uses the same i for the other two arrays, so a
        // shorter subtitles or iconIds array throws ArrayIndexOutOfBoundsException; for example i
        // = 2 pairs the third title and subtitle with icon_path_planning.
        for (int i=0;i<titles.length;i++){
            FindItem item=new FindItem();
            item.subtitle=subtitles[i];
            item.title=titles[i];
            item.iconRes=iconIds[i];
            items.add(item);
        }
        // Items are added after the adapter is attached, so a full refresh is requested for the
        // six new rows.
        adapter.notifyDataSetChanged();
    }

    public class FindItem{
        public String title;
        public String subtitle;
        public int iconRes;
    }

    public class FindAdapter extends BaseQuickAdapter<FindItem,BaseViewHolder>{

        public FindAdapter(@Nullable List<FindItem> data) {
            super(data);
            // The one-argument super constructor takes no layout, so the item layout is set on the
            // field here, before any view holder is created.
            mLayoutResId=R.layout.recycler_item_find;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, FindItem item) {
            baseViewHolder.setText(R.id.tv_title,item.title)
            .setText(R.id.tv_warehouse_and_scatter,item.subtitle)
            .setImageResource(R.id.find_recycler_item_icon,item.iconRes);
        }
    }
}
