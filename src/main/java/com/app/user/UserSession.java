/*
 * Holds the logged-in user's data as Gson fills it from login and user/current responses and as
 * UserHelper stores it. Fields are matched by name; fields missing from the JSON stay null, or 0
 * for ints.
 */
package com.app.user;

import com.dorrotor.hlbaselibrary.certification.model.request.IdCardInfo;

/**
 * The logged-in user as login and user/current return it; token goes on every request.
 */
public class UserSession {

    /**
     * Read by the RetrofitFactory interceptor and sent as the "token" header; when it is null, no
     * header is sent.
     */
    public String token;
    public String userId;
    public String account;
    public String phone;
    public String realname;
    // 1 = 已完成个人认证
    public int firstCertify;
    /**
     * Null when the JSON has no userInfo object.
     */
    public UserInfo userInfo;
    public EntExtInfo entExtInfo;

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getPhone() {
        return phone;
    }

    public String getRealname() {
        return realname;
    }

    public int getFirstCertify() {
        return firstCertify;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public EntExtInfo getEntExtInfo() {
        return entExtInfo;
    }

    /**
     * Nested user details under userInfo.
     */
    public static class UserInfo {

        // 0 个人, 1 企业
        public int userClassify;
        public String bizName;
        public String certNo;

        public int getUserClassify() {
            return userClassify;
        }

        public String getBizName() {
            return bizName;
        }

        public String getCertNo() {
            return certNo;
        }
    }

    /**
     * Enterprise extras; null unless the JSON carries entExtInfo.
     */
    public static class EntExtInfo {

        public IdCardInfo bizIdCardInfo;

        public IdCardInfo getBizIdCardInfo() {
            return bizIdCardInfo;
        }
    }
}
