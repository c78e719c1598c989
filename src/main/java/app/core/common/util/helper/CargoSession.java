/*
 * Static login and member look-ups for the cargo screens. Login state comes from the stored
 * session, while the current member is kept only in memory and is null until it is set.
 */
package app.core.common.util.helper;

import com.app.user.UserHelper;
import com.app.user.UserSession;
import com.dorrotor.hlbaselibrary.model.result.RolesAndInfoResult;

/**
 * Session look-ups shared by the cargo screens.
 */
public class CargoSession {

    // Set by CargoMineFragment when the user's role arrives (event 4).
    private static RolesAndInfoResult.UserRolesBean currentMember;

    /**
     * True whenever session JSON is stored, whether or not it carries a token.
     */
    public static boolean isLoggedIn() {
        return UserHelper.getSession() != null;
    }

    public static UserSession getLoginData() {
        return UserHelper.getSession();
    }

    public static RolesAndInfoResult.UserRolesBean getCurrentMember() {
        return currentMember;
    }

    /**
     * Kept in a static field, so every screen shares it and it is lost when the process ends.
     */
    public static void setCurrentMember(RolesAndInfoResult.UserRolesBean member) {
        currentMember = member;
    }
}
