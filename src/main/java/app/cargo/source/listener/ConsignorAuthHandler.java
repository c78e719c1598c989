/*
 * Handles the consignor-authorization response on the distribute screen. The progress bar is
 * always stopped first. On a success code, the bidding-auth value is stored in the activity's
 * shipperType and may switch the deal-type field. On any other code, a toast is shown and the
 * screen is finished.
 */
package app.cargo.source.listener;

import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.util.DictHelper;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.jppt.cargo.source.ui.activity.DistributePlatformSourceActivity;
import com.dorrotor.jpptbaselibrary.model.result.ConsignorAuthorizationResult;

import io.reactivex.functions.Consumer;

public class ConsignorAuthHandler implements Consumer<CommonResponse<ConsignorAuthorizationResult>> {

    public final DistributePlatformSourceActivity activity;

    public ConsignorAuthHandler(DistributePlatformSourceActivity activity){
        this.activity=activity;
    }

    @Override
    public void accept(CommonResponse<ConsignorAuthorizationResult> response) {
        ProgressDialogManager.stopProgressBar();
        //如果错误提示用户，并且销毁当前页面
        if (response.codeSuccess()) {
            activity.shipperType = response.getData().getBiddingAuth();
            //根据货方挂价授权，显示是否挂价
            if ("0".equals(activity.shipperType)) {
                activity.cvDealType.setText("挂价");
                // The tag holds item index 1 of MtTransactionType, which is the same item
                // DouDiCheckedListener sets.
                activity.cvDealType.setTag(DictHelper.getInstance().get("MtTransactionType").getItems().get(1));
            }
        } else {
            activity.showToast("未获取到身份角色信息");
            activity.finish();
        }
    }
}
