package cargo.ui.address;

import com.dorrotor.jppt.cargo.ui.activity.CargoMainActivity;

import io.reactivex.functions.Consumer;

/**
 * Forwards request errors to the main activity's shared error handling.
 */
public class ErrorConsumer implements Consumer<Throwable> {

    public final CargoMainActivity activity;

    public ErrorConsumer(CargoMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) {
        CargoMainActivity.dispatchNetworkError(activity, throwable);
    }
}
