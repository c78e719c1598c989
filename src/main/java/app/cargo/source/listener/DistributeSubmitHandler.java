/*
 * Result callback for submitting a platform source. The progress bar stops and the server's
 * message is toasted whatever the outcome. Only a success code posts event 24 on EventBus and
 * closes the screen.
 */
package app.cargo.source.listener;

import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.jppt.cargo.source.ui.activity.DistributePlatformSourceActivity;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class DistributeSubmitHandler implements Consumer<CommonResponse> {

    public final DistributePlatformSourceActivity activity;

    public DistributeSubmitHandler(DistributePlatformSourceActivity activity){
        this.activity=activity;
    }

    @Override
    public void accept(CommonResponse response) {
        ProgressDialogManager.stopProgressBar();
        activity.showToast(response.getErrorMessage());
        // A failure code leaves the screen open, and the toast above is the only report of it.
        if (response.codeSuccess()){
            EventBus.getDefault().post(new MessageEvent(24));
            activity.finish();
        }
    }
}
