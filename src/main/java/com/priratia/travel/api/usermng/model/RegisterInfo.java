/*
 * Gathers the six values of the registration form. Each field starts as "" so unset fields read as
 * empty text, and each setter stores its argument unchanged, with none of the trimming that
 * UserInfo and BindInfoResult apply to strings from native code.
 */
package com.priratia.travel.api.usermng.model;

/**
 * 注册信息, copied into UserManager_RegisterInfo by UserMng.
 */
public class RegisterInfo {

    private String userName = "";
    private String userPwd = "";
    private String mobileNum = "";
    private String deviceNo = "";
    private String mail = "";
    private String validNum = "";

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

    public String getMobileNum() {
        return mobileNum;
    }

    public void setMobileNum(String mobileNum) {
        this.mobileNum = mobileNum;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getValidNum() {
        return validNum;
    }

    public void setValidNum(String validNum) {
        this.validNum = validNum;
    }
}
