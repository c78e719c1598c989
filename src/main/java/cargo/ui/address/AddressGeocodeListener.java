/*
 * Receives the AMap forward-geocode result for the address the user typed and finishes saving it.
 * On success, the first match's coordinates are put both on the activity's latitude and longitude
 * fields and on the CargoAddress. The address is then updated when the activity holds an
 * originalAddress, or added otherwise. A search with no match or a failed search stops the
 * progress dialog and shows a toast instead of saving.
 */
package cargo.ui.address;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.jppt.cargo.model.result.CargoAddress;
import com.dorrotor.jppt.cargo.ui.activity.CargoAddAddressActivity;

public class AddressGeocodeListener implements GeocodeSearch.OnGeocodeSearchListener {

    public final CargoAddAddressActivity activity;
    public final CargoAddress address;

    public AddressGeocodeListener(CargoAddAddressActivity activity, CargoAddress address) {
        this.activity = activity;
        this.address = address;
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            // A success code with a null or empty list means the text matched no place; these
            // checks keep get(0) from failing.
            if (result != null && result.getGeocodeAddressList() != null
                    && result.getGeocodeAddressList().size() > 0) {
                // Only the first candidate is used, even when AMap returns several.
                GeocodeAddress geocodeAddress = result.getGeocodeAddressList().get(0);
                activity.latitude = geocodeAddress.getLatLonPoint().getLatitude();
                activity.longitude = geocodeAddress.getLatLonPoint().getLongitude();
                this.address.setLat(activity.latitude);
                this.address.setLng(activity.longitude);
                // Copying the original id makes the update target the stored record instead of
                // creating a new one.
                if (activity.originalAddress != null) {
                    this.address.setId(activity.originalAddress.getId());
                    activity.updateAddress(this.address);
                } else {
                    activity.addAddress(this.address);
                }
            } else {
                ProgressDialogManager.stopProgressBar();
                activity.showToast("请检查地址是否有误");
            }
        } else {
            // Any other code is a failed search (network, key or quota): nothing is saved.
            ProgressDialogManager.stopProgressBar();
            activity.showToast("地址解析失败(" + rCode + ")");
        }
    }

    /**
     * Reverse-geocode results are not acted on; the body is empty only to satisfy the listener
     * interface.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
    }
}
