/*
 * Plain serializable holder whose two public fields can be read and written directly or through
 * the matching getters and setters.
 */
package com.dorrotor.hlbaselibrary.model.result;

import java.io.Serializable;

/**
 * 上传后的文件：id 与访问地址
 */
public class FileResult implements Serializable {

    public String id;
    public String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
