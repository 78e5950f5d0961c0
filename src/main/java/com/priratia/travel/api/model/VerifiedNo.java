package com.priratia.travel.api.model;

/**
 * Wraps one preallocated 64-byte number buffer that callers fill in place or replace.
 */
public class VerifiedNo {
    public byte[] acNo = new byte[64];

    public byte[] getAcNo() {
        return acNo;
    }

    public void setAcNo(byte[] acNo) {
        this.acNo = acNo;
    }
}
