/*
 * Maps a raw cargo status code to a colour resource id for the cargo screens.
 */
package app.core.common.util.helper;

import com.dorrotor.jppt.cargo.R;

/**
 * Cargo status colours shared by the cargo screens.
 */
public class CargoStatusColors {

    // Colour resource of a raw cargo status code; "20" (audit failed) is red, "D" grey.
    public static int getStatusColor(String cargoStatus) {
        // A String switch throws on null, so null is checked first. It gets black, the same as any
        // code not listed below.
        if (cargoStatus == null) {
            return R.color.black;
        }
        switch (cargoStatus) {
            case "10":
                return R.color.colorStatusWaiting;
            case "20":
                return R.color.colorStatusFailed;
            case "40":
                return R.color.colorPrimary;
            case "50":
                return R.color.colorStatusListed;
            case "D":
                return R.color.darkGray;
            default:
                return R.color.black;
        }
    }
}
