/*
 * The constructor leaves both fields at 0, so callers must set page and pageSize.
 */
package com.dorrotor.hlbaselibrary.model.request;

/**
 * 分页请求，page 从 1 开始
 */
public class BasePageRequest {

    public int page;
    public int pageSize;

    public BasePageRequest() {
    }
}
