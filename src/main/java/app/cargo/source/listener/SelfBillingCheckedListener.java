/*
 * Handles the billing-mode radio group. When a user whose classify value is 0 selects platform
 * billing, the selection is refused by checking rbSelfBilling again. For any other user, the
 * settlement-method field gets the text and tag of the first settleTypeDict item.
 */
package app.cargo.source.listener;

import android.widget.RadioGroup;

import app.core.common.util.helper.CargoSession;

import com.dorrotor.jppt.cargo.source.ui.activity.DistributePlatformSourceActivity;
import com.dorrotor.jppt.cargo.R;

/**
 * 开票方式选择监听
 */
public class SelfBillingCheckedListener implements RadioGroup.OnCheckedChangeListener {

    public final DistributePlatformSourceActivity activity;

    public SelfBillingCheckedListener(DistributePlatformSourceActivity activity){
        this.activity=activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        if(checkedId== R.id.rbPlatformBilling){//非自主开票选项
            if(CargoSession.getLoginData().getUserInfo().getUserClassify()==0){
                activity.showToast("个人货方只能自主开票交易");
                // Checking this button fires the listener again with the self-billing id. That id
                // matches no branch, so the change does not loop.
                activity.rbSelfBilling.setChecked(true);
            }else{//设置默认结算方式
                activity.cvSettlementMethod.setText(activity.settleTypeDict.getItems().get(0).getText());
                activity.cvSettlementMethod.setTag(activity.settleTypeDict.getItems().get(0));
            }
        }
    }
}
