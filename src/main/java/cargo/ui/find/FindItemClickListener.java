package cargo.ui.find;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class FindItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    // 路径规划 (position 2) opens the map; other item clicks are ignored
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (position == 2) com.blankj.utilcode.util.ActivityUtils.startActivity(com.dorrotor.jppt.cargo.ui.activity.MapActivity.class);
    }
}
