/*
 * String.trim() drops every leading and trailing character up to U+0020, which covers NUL padding
 * as well as spaces: "abc\0\0" becomes "abc". Fields start as "" so the getters return empty text
 * before any set.
 */
package com.priratia.travel.api.usermng.model;

/**
 * 对应于UserManager_UserInfo结构体. Native strings arrive NUL-padded, so the setters trim them.
 */
public class UserInfo {

    private String phone = "";
    private int status;
    private String email = "";
    private String acUserId = "";
    private String acUserName = "";

    public String getPhone() {
        return phone;
    }

    /**
     * A null argument throws NullPointerException from trim().
     */
    public void setPhone(String phone) {
        this.phone = phone.trim();
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email.trim();
    }

    public String getAcUserId() {
        return acUserId;
    }

    public void setAcUserId(String acUserId) {
        this.acUserId = acUserId.trim();
    }

    public String getAcUserName() {
        return acUserName;
    }

    public void setAcUserName(String acUserName) {
        this.acUserName = acUserName.trim();
    }
}
