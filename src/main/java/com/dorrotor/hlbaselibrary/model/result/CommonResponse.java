/*
 * Adds the typed payload; data is read only after codeSuccess returns true, as HlBaseListActivity
 * does.
 */
package com.dorrotor.hlbaselibrary.model.result;

/**
 * Envelope with data: {"code":200,"message":"...","data":...}.
 */
public class CommonResponse<T> extends BaseResponse {

    public T data;

    public T getData() {
        return data;
    }
}
