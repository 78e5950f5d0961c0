/*
 * Holds the credentials the login form collects; both fields start as "" and the setters store
 * values unchanged, without the trimming UserInfo applies.
 */
package com.priratia.travel.api.usermng.model;

/**
 * 登录信息: user name (phone) and password.
 */
public class LoginInfo {

    private String userName = "";
    private String userPwd = "";

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPwd() {
        return userPwd;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }
}
