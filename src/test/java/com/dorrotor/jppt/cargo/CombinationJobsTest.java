package com.dorrotor.jppt.cargo;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotor.hlbaselibrary.util.DictHelper;
import com.dorrotor.jppt.cargo.source.ui.fragment.CargoCombinationFragment;
import com.dorrotor.jppt.cargo.ui.activity.CargoMainActivity;
import com.dorrotor.jppt.cargo.ui.widget.CargoConditionChooseDialog;
import com.dorrotor.jpptbaselibrary.service.LoadConstantsService;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** Jobs 7–11: browse, filter, publish, view, edit and void matched cargo sources. */
public class CombinationJobsTest extends CargoTestBase {

    @Test
    public void probe() {
        CargoCombinationFragment list = openList();
        assertEquals("[化肥 60吨]", rows(list).toString());
        click(list.combinationTVTransportState);
        CargoConditionChooseDialog dialog = (CargoConditionChooseDialog) list.getActivity().getSupportFragmentManager().findFragmentByTag("ConditionChooseDialog");
        pick(dialog.recyclerView, 2);
        click(dialog.sure);
        waitUntil(() -> !list.refreshLayout.isRefreshing());
        assertEquals("已作废", list.combinationTVTransportState.getText().toString());
        assertEquals("[]", rows(list).toString());
    }

    private CargoCombinationFragment openList() {
        login();
        Robolectric.buildService(LoadConstantsService.class).create().startCommand(0, 1);
        waitUntil(() -> DictHelper.getInstance().get("MtPayMethod") != null);
        CargoCombinationFragment list = (CargoCombinationFragment) open(CargoMainActivity.class).tabFragments[0];
        waitUntil(() -> !list.refreshLayout.isRefreshing());
        return list;
    }

    private void pick(RecyclerView grid, int position) {
        click(grid.findViewHolderForAdapterPosition(position).itemView);
    }

    private List<String> rows(CargoCombinationFragment list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.rvList.getChildCount(); i++) {
            TextView goods = list.rvList.getChildAt(i).findViewById(R.id.tvGoods);
            if (goods != null) rows.add(goods.getText().toString());
        }
        return rows;
    }
}
