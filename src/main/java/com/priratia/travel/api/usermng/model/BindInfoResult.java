package com.priratia.travel.api.usermng.model;

/**
 * 对应于UserManager_BindInfoResult结构体; valid is the SMS code sent with a new phone. Native strings arrive NUL-padded, so the setters trim them.
 */
public class BindInfoResult {

    private String email = "";
    private int status;
    private String phone = "";
    private String valid = "";

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email.trim();
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone.trim();
    }

    public String getValid() {
        return valid;
    }

    public void setValid(String valid) {
        this.valid = valid.trim();
    }
}
