/*
 * Error callback for the identity-role lookup. Unlike DistributeErrorHandler, it treats any
 * throwable as fatal: it stops the progress bar, shows a fixed toast and finishes the activity.
 */
package app.cargo.source.listener;

import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.jppt.cargo.source.ui.activity.DistributePlatformSourceActivity;

import io.reactivex.functions.Consumer;

/**
 * 获取身份角色信息失败处理
 */
public class DistributeIdentityErrorHandler implements Consumer<Throwable>{

    public final DistributePlatformSourceActivity activity;

    public DistributeIdentityErrorHandler(DistributePlatformSourceActivity activity
    ){
        this.activity=activity;
    }

    @Override
    public void accept(Throwable throwable) {
        ProgressDialogManager.stopProgressBar();
        // This is the same text as ConsignorAuthHandler's failure branch, so a thrown error and a
        // failure code look alike to the user.
        activity.showToast("未获取到身份角色信息");
        activity.finish();
    }
}
