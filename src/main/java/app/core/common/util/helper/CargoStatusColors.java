package app.core.common.util.helper;

import com.app.user.UserHelper;
import com.app.user.UserSession;
import com.dorrotor.hlbaselibrary.model.result.RolesAndInfoResult;
import com.dorrotor.jppt.cargo.R;

/**
 * Session look-ups and cargo status colours shared by the cargo screens.
 */
public class CargoStatusColors {

    // Set by CargoMineFragment when the user's role arrives (event 4).
    private static RolesAndInfoResult.UserRolesBean currentMember;

    public static boolean isLoggedIn() {
        return UserHelper.getSession() != null;
    }

    public static UserSession getLoginData() {
        return UserHelper.getSession();
    }

    public static UserSession getInstance() {
        return UserHelper.getSession();
    }

    public static UserSession getCurrentUser() {
        return UserHelper.getSession();
    }

    public static RolesAndInfoResult.UserRolesBean getCurrentMember() {
        return currentMember;
    }

    public static void setCurrentMember(RolesAndInfoResult.UserRolesBean member) {
        currentMember = member;
    }

    // Colour resource of a raw cargo status code; "20" (audit failed) is red, "D" grey.
    public static int getStatusColor(String cargoStatus) {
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

    public static int getCargoStatusColor(String cargoStatus) {
        return getStatusColor(cargoStatus);
    }
}
