/*
 * Request body made of a user id and a type code, both fixed at construction.
 */
package com.dorrotor.hlbaselibrary.model.request;

/**
 * type: 0 车主, 1 货主
 */
public class OwnerRequest {

    public String userId;
    public int type;

    public OwnerRequest(String userId, int type) {
        this.userId = userId;
        this.type = type;
    }
}
