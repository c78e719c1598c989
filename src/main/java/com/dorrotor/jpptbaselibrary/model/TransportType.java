/*
 * Holds the transport choice as code/text pairs filled through setters. The two getCurrent…
 * methods read whichever pair transCode selects, so transCode decides every derived value. There
 * is no getter for transText.
 */
package com.dorrotor.jpptbaselibrary.model;

import java.io.Serializable;

/**
 * 运力类型 chosen in TransportTypeSelectActivity: transCode "1" 车辆运输 with carCode/carText,
 * "2" 船舶运输 with shipCode/shipText.
 */
public class TransportType implements Serializable {

    public String transCode;
    public String transText;
    public String carCode;
    public String carText;
    public String shipCode;
    public String shipText;

    public String getTransCode() {
        return transCode;
    }

    public String getCarCode() {
        return carCode;
    }

    public String getShipCode() {
        return shipCode;
    }

    public void setTransCode(String transCode) {
        this.transCode = transCode;
    }

    public void setTransText(String transText) {
        this.transText = transText;
    }

    public void setCarCode(String carCode) {
        this.carCode = carCode;
    }

    public void setCarText(String carText) {
        this.carText = carText;
    }

    public void setShipCode(String shipCode) {
        this.shipCode = shipCode;
    }

    public void setShipText(String shipText) {
        this.shipText = shipText;
    }

    /**
     * Derived from transCode, because a prefilled form sets only the codes.
     */
    public String getCurrentTransportTypeString() {
        // Any transCode other than "1", including null, yields 船舶运输. Calling equals on the literal
        // keeps a null transCode from throwing.
        return "1".equals(transCode) ? "车辆运输" : "船舶运输";
    }

    /**
     * Returns carText for "1" and shipText for anything else. It can return null when only codes
     * were set, because this class never derives a text from a code.
     */
    public String getCurrentVehicleTypeString() {
        return "1".equals(transCode) ? carText : shipText;
    }
}
