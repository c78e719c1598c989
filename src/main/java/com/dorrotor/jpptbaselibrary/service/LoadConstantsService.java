/*
 * On each start, the service requests all dictionaries on an IO thread and handles the reply on
 * the main thread. It copies the data into DictHelper only when the response is successful and not
 * null. Every path, success, empty or error, ends in stopSelf for that start.
 */
package com.dorrotor.jpptbaselibrary.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dorrotor.hlbaselibrary.api.ApiClient;
import com.dorrotor.hlbaselibrary.util.DictHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads every dictionary from the backend into DictHelper, then stops itself. A failed load
 * leaves DictHelper as it was; the forms that need a dictionary report it missing.
 */
public class LoadConstantsService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The reply is handled on the main thread, so DictHelper is written on the same thread the
        // forms read it from.
        ApiClient.getService().getAllDictionaries()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.codeSuccess() && response.getData() != null) {
                        DictHelper.getInstance().putAll(response.getData());
                    }
                    // stopSelf(startId) stops the service only if no newer start has arrived. With
                    // overlapping starts, the service stays alive until the latest one finishes
                    // its load.
                    stopSelf(startId);
                }, throwable -> stopSelf(startId));
        // If the process dies during a load, the service is not restarted; the next explicit start
        // loads again.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started only, never bound: returning null refuses any bind.
        return null;
    }
}
