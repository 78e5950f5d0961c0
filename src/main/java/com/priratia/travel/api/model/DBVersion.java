/*
 * Holds two preallocated 32-byte buffers, one for format and one for version, that callers fill in
 * place; each setter replaces its array outright.
 */
package com.priratia.travel.api.model;

public class DBVersion {
    public byte[] acFormat = new byte[32];
    public byte[] acVersion = new byte[32];

    public byte[] getAcFormat() {
        return acFormat;
    }

    public void setAcFormat(byte[] acFormat) {
        this.acFormat = acFormat;
    }

    public byte[] getAcVersion() {
        return acVersion;
    }

    public void setAcVersion(byte[] acVersion) {
        this.acVersion = acVersion;
    }
}
