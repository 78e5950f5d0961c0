/*
 * Groups four per-node sub-records (SAInfo, RNCInfo, CPInfo, ICInfo) into one holder that
 * JGNodeGuideInfo carries as stPersonalInfo. The fields are public, so the getters and setters are
 * optional, and each field stays null until it is set.
 */
package com.priratia.travel.api.routeguide.mode;

public class AllJGNPersonalInfo {

    public SAInfo stSAInfo;
    public RNCInfo stRNCInfo;
    public CPInfo stCPInfo;
    public ICInfo stICInfo;

    public SAInfo getStSAInfo() {
        return stSAInfo;
    }

    public void setStSAInfo(SAInfo stSAInfo) {
        this.stSAInfo = stSAInfo;
    }

    public RNCInfo getStRNCInfo() {
        return stRNCInfo;
    }

    public void setStRNCInfo(RNCInfo stRNCInfo) {
        this.stRNCInfo = stRNCInfo;
    }

    public CPInfo getStCPInfo() {
        return stCPInfo;
    }

    public void setStCPInfo(CPInfo stCPInfo) {
        this.stCPInfo = stCPInfo;
    }

    public ICInfo getStICInfo() {
        return stICInfo;
    }

    public void setStICInfo(ICInfo stICInfo) {
        this.stICInfo = stICInfo;
    }
}
