/*
 * Request body that carries a single id, set once at construction.
 */
package com.dorrotor.hlbaselibrary.model.request;

public class IdRequest {

    public String id;

    public IdRequest(String id) {
        this.id = id;
    }
}
