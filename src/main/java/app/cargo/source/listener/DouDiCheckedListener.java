/*
 * Reacts to the DouDi switch on the distribute screen. Checking it shows llDouDi, tags sbDouDi
 * with MtAppointFlag item 1, and forces cvDealType to MtTransactionType item 1. Unchecking it
 * hides the section, tags sbDouDi with item 0 and empties cvDouDi. The dictionary lookups assume
 * those lists hold at least two items.
 */
package app.cargo.source.listener;

import android.view.View;
import android.widget.CompoundButton;

import com.dorrotor.hlbaselibrary.util.DictHelper;
import com.dorrotor.jppt.cargo.source.ui.activity.DistributePlatformSourceActivity;

/**斗底监听*/
public class DouDiCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final DistributePlatformSourceActivity activity;

    public DouDiCheckedListener(DistributePlatformSourceActivity activity){
        this.activity=activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        if (isChecked) {
            activity.llDouDi.setVisibility(View.VISIBLE);
            //如果斗底了，货源要指定承运商
            activity.sbDouDi.setTag(DictHelper.getInstance().get("MtAppointFlag").getItems().get(1));
            //把交易方式修改为挂价
            activity.cvDealType.setText("挂价");
            activity.cvDealType.setTag(DictHelper.getInstance().get("MtTransactionType").getItems().get(1));
        } else {
            // Unchecking does not restore the earlier deal type. cvDealType keeps the value it was
            // given while the switch was on.
            activity.llDouDi.setVisibility(View.GONE);
            //不指定承运商
            activity.sbDouDi.setTag(DictHelper.getInstance().get("MtAppointFlag").getItems().get(0));
            //把斗底信息清空
            activity.cvDouDi.setText("");
        }
    }
}
