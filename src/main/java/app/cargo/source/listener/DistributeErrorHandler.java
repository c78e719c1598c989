/*
 * Error callback for a request started from the distribute screen. It stops the progress bar and
 * passes the throwable to the activity's handleNetworkError.
 */
package app.cargo.source.listener;

import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.jppt.cargo.source.ui.activity.DistributePlatformSourceActivity;

import io.reactivex.functions.Consumer;

public class DistributeErrorHandler implements Consumer<Throwable> {

    public final  DistributePlatformSourceActivity activity;

    public DistributeErrorHandler(DistributePlatformSourceActivity activity){
        this.activity=activity;
    }

    /**
     * The progress bar stops and the error is shown; the screen stays open.
     */
    @Override
    public void accept(Throwable throwable) {
        // The bar is stopped before the error is handed on, so it does not stay up while the error
        // is shown.
        ProgressDialogManager.stopProgressBar();
        activity.handleNetworkError(throwable);
    }
}
