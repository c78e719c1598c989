/*
 * Base response envelope; codeSuccess compares only with 200, so any other code counts as failure,
 * including 500 or an unset 0.
 */
package com.dorrotor.hlbaselibrary.model.result;

/**
 * Envelope without data: {"code":200,"message":"..."}; code 200 is success.
 */
public class BaseResponse {

    public int code;
    public String message;

    public boolean codeSuccess() {
        return code == 200;
    }

    public String getErrorMessage() {
        return message;
    }
}
