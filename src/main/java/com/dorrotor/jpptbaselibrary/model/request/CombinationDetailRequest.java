/*
 * Pairs an id with a cargoSource; both are set through the constructor and kept as public fields.
 */
package com.dorrotor.jpptbaselibrary.model.request;

/**
 * Body of the combination detail request.
 */
public class CombinationDetailRequest {

    public String id;
    public String cargoSource;

    public CombinationDetailRequest(String id, String cargoSource) {
        this.id = id;
        this.cargoSource = cargoSource;
    }
}
