// Stand-in for the AMap search SDK (com.amap.api:search), class com.amap.api.services.geocoder.RegeocodeAddress.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private String formatAddress;

    public String getFormatAddress() {
        return formatAddress;
    }

    public void setFormatAddress(String formatAddress) {
        this.formatAddress = formatAddress;
    }
}
