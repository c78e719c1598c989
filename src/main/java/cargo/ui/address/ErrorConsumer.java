package cargo.ui.address;

import com.dorrotor.jppt.cargo.ui.activity.CargoMainActivity;

import io.reactivex.functions.Consumer;

/**
 * Forwards request errors to the main activity's shared error handling. The argument must be a
 * Throwable.
 */
public class ErrorConsumer implements Consumer<Object> {

    public final CargoMainActivity activity;

    public ErrorConsumer(CargoMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        Throwable throwable = (Throwable) o;
        CargoMainActivity.dispatchNetworkError(activity, throwable);
    }
}
