/*
 * Turns a failed request into one short toast chosen by the exception type, after closing the
 * shared loading dialog.
 */
package com.dorrotor.hlbaselibrary.util;

import com.blankj.utilcode.util.ToastUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Closes the loading dialog and toasts what went wrong with a request.
 */
public class NetworkErrorHandler {

    public static void handleThrowable(Throwable throwable) {
        // This runs first and for every error type, so a failed request never leaves the loading
        // dialog up.
        ProgressDialogManager.stopProgressBar();
        if (throwable instanceof SocketTimeoutException) {
            ToastUtils.showShort("网络连接超时");
        } else if (throwable instanceof ConnectException || throwable instanceof UnknownHostException) {
            ToastUtils.showShort("网络连接失败，请检查网络");
        } else if (throwable instanceof HttpException) {
            // Adds the HTTP status, for example 500 or 404, to the message.
            ToastUtils.showShort("服务器异常(" + ((HttpException) throwable).code() + ")");
        } else {
            // Any other exception shows its own message, or a generic one when it has none.
            ToastUtils.showShort(throwable.getMessage() == null ? "请求失败" : throwable.getMessage());
        }
    }
}
