/*
 * Sends one file as a multipart upload off the main thread and reports to the listener on the main
 * thread. The listener gets uploadSuccess with the stored file's data, or uploadFail for a
 * rejected reply or a network error.
 */
package com.dorrotor.hlbaselibrary.util;

import android.annotation.SuppressLint;

import com.dorrotor.hlbaselibrary.api.ApiClient;
import com.dorrotor.hlbaselibrary.model.result.FileResult;

import java.io.File;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads a file (multipart part "file") and reports the stored file on the main thread.
 */
public class UploadManager {

    /**
     * The returned Disposable is not kept, so there is no handle to cancel the upload. The lint
     * check for an unused result is silenced here.
     */
    @SuppressLint("CheckResult")
    public static void startUpload(File file, UploadListener listener) {
        // The file goes as raw bytes under the form field "file", with its own name as the file
        // name.
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        ApiClient.getService().uploadFile(MultipartBody.Part.createFormData("file", file.getName(), body))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A success code that carries no data also counts as a failure, reported with
                    // the response's message.
                    if (response.codeSuccess() && response.getData() != null) {
                        listener.uploadSuccess(response.getData());
                    } else {
                        listener.uploadFail(new Exception(response.getErrorMessage()));
                    }
                }, listener::uploadFail);
    }

    public interface UploadListener {
        void uploadSuccess(FileResult fileResult);

        void uploadFail(Throwable throwable);
    }
}
