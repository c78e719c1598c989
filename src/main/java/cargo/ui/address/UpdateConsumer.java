/*
 * Handles the app-update check response. The progress dialog is closed for every response, and an
 * AppUpDateDialog is shown only when the call succeeded and carries update data; otherwise nothing
 * else happens.
 */
package cargo.ui.address;

import com.dorrotor.hlbaselibrary.dialog.AppUpDateDialog;
import com.dorrotor.hlbaselibrary.model.UpdateBean;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.jppt.cargo.ui.activity.CargoMainActivity;

import io.reactivex.functions.Consumer;

public class UpdateConsumer implements Consumer<CommonResponse<UpdateBean>> {

    public final CargoMainActivity activity;

    public UpdateConsumer(CargoMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(CommonResponse<UpdateBean> response) {
        // Stopped before the checks so the spinner disappears even when no dialog follows.
        ProgressDialogManager.stopProgressBar();
        if (response.codeSuccess() && response.getData() != null) {
            AppUpDateDialog.newInstance(response.getData())
                    .show(activity.getSupportFragmentManager(), AppUpDateDialog.class.getName());
        }
    }
}
