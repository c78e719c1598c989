/*
 * The user's roles, as returned by the backend. Each role carries a code, display text, an auth
 * flag and member data holding the member id and userClassify.
 */
package com.dorrotor.hlbaselibrary.model.result;

import java.util.List;

/**
 * 用户角色及信息
 */
public class RolesAndInfoResult {

    public List<UserRolesBean> userRoles;

    public List<UserRolesBean> getUserRoles() {
        return userRoles;
    }

    public static class UserRolesBean {

        // 2 = 驾驶员
        public int code;
        public String text;
        public boolean isAuth;
        public DataBean data;

        public int getCode() {
            return code;
        }

        public String getText() {
            return text;
        }

        /**
         * Returns the isAuth field; the doubled prefix follows from the field's name.
         */
        public boolean isIsAuth() {
            return isAuth;
        }

        public DataBean getData() {
            return data;
        }

        /**
         * Member data of the role: id is the member id, userClassify 1 企业 / 0 个人.
         */
        public static class DataBean {

            public String id;
            public int userClassify;

            public String getId() {
                return id;
            }

            public int getUserClassify() {
                return userClassify;
            }
        }
    }
}
