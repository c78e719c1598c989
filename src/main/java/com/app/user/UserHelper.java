/*
 * Reads, writes and removes the logged-in session, stored as Gson JSON in the "user" MMKV store.
 * It therefore survives restarts and is shared by every caller, including the request interceptor.
 */
package com.app.user;

import com.dorrotor.hlbaselibrary.util.MMKVHelper;
import com.google.gson.Gson;

/**
 * Keeps the session as JSON under "session" in the "user" store; null when nobody is logged in.
 */
public class UserHelper {

    public static UserSession getSession() {
        String json = MMKVHelper.getInstance("user").getString("session", null);
        // Parses the JSON again on each call, so callers get a fresh object, and changes to it are
        // not stored until saveSession is called.
        return json == null ? null : new Gson().fromJson(json, UserSession.class);
    }

    public static void saveSession(UserSession session) {
        MMKVHelper.getInstance("user").put("session", new Gson().toJson(session));
    }

    /**
     * After this call getSession returns null, so requests go out without the token header.
     */
    public static void clearSession() {
        MMKVHelper.getInstance("user").remove("session");
    }
}
