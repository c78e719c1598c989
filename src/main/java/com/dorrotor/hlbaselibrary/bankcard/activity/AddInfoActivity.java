/*
 * Common submit step of the add screens. It runs the request off the main thread and shows the
 * server's message. On success it closes the screen, first posting event 18 when the screen was
 * opened from certification.
 */
package com.dorrotor.hlbaselibrary.bankcard.activity;

import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.model.result.BaseResponse;
import com.dorrotor.hlbaselibrary.ui.activity.HLBaseActivity;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 添加银行卡、对公账户、开票信息的共同提交
 */
public abstract class AddInfoActivity extends HLBaseActivity {

    /** Sends the form; on success the screen closes, and when opened by the certification flow it ends that flow (event 18). */
    public void submit(Observable<BaseResponse> request) {
        // The subscription is added to rxDisposable, the base class's container, so it can be
        // disposed together with the screen. The call runs on io, and toasts and finish run on the
        // main thread.
        rxDisposable.add(request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The message is toasted whether or not the code is success, so on failure the
                    // form stays open with the reason shown.
                    showToast(response.getErrorMessage());
                    if (response.codeSuccess()) {
                        if (getIntent().getBooleanExtra("fromCertification", false)) {
                            EventBus.getDefault().post(new MessageEvent(18));
                        }
                        finish();
                    }
                }, this::handleNetworkError));
    }
}
