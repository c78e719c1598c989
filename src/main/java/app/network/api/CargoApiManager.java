/*
 * Lazily builds one CargoService from the Retrofit instance keyed 1 and hands it out through
 * getService. On creation, the holder registers with EventBus. On event 37 it drops itself, its
 * service and the cached Retrofit, so the next getService call builds all three again.
 */
package app.network.api;

import com.dorrotor.hlbaselibrary.model.events.MessageEvent;

import app.client.base.network.RetrofitFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CargoApiManager {

    public static CargoApiManager apiManager;
    public CargoService service;

    public CargoApiManager () {
        EventBus.getDefault ().register (this);
        service = RetrofitFactory.getRetrofit (1).create (CargoService.class);
    }

    public static CargoService getService () {
        // The same class lock guards the reset in onMessageReceived, so a lookup never runs
        // partway through clearing the holder and its cache entry.
        synchronized (CargoApiManager.class) {
            if (apiManager == null) {
                apiManager = new CargoApiManager ();
            }
            return apiManager.service;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceived (MessageEvent event) {
        switch (event.what) {
            case 37:
                synchronized (CargoApiManager.class) {
                    apiManager = null;
                    service = null;
                    RetrofitFactory.retrofitCache.remove (1);
                }
                EventBus.getDefault ().unregister (this);
                break;
        }
    }
}
