/*
 * Initialises utilcode's Utils with this Application once at process start, before any activity is
 * created, so helpers that need the application can find it.
 */
package com.dorrotor.jppt.cargo;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * Sets up what every screen relies on: utilcode's Utils (the application behind MMKVHelper's stores,
 * ActivityUtils and ToastUtils). The backend base URL is read from the "common" store by RetrofitFactory.
 */
public class CargoApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }
}
