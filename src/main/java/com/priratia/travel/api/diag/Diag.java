/*
 * Wraps native diagnostic calls for map-matching logs, GPS state and gyro sensors behind Java
 * methods. Most methods call IF_Diag once and return its int status. The GPS readers instead copy
 * fields of a JNA struct into app model objects, and the yes/no checks turn the native int into a
 * boolean. The class keeps no fields, so its calls share no Java state and, as far as this code
 * goes, can run in any order.
 */
package com.priratia.travel.api.diag;

import com.priratia.travel.Engine.Interface.IF_Diag;
import com.priratia.travel.Engine.Interface.Type.PIF_GPSAzimuth_t;
import com.priratia.travel.Engine.Interface.Type.PIF_GPSDOP_t;
import com.priratia.travel.Engine.Interface.Type.PIF_GPS_Time_t;
import com.priratia.travel.Engine.Interface.Type.PIF_MMGPSInfoStatus_t;
import com.priratia.travel.api.diag.modle.GPSAzimuth;
import com.priratia.travel.api.diag.modle.GetGpsInfo;
import com.priratia.travel.api.diag.modle.GpsTime;
import com.priratia.travel.api.diag.modle.Gpsdop;
import com.priratia.travel.api.diag.modle.MMGPSInfoStatus;
import com.sun.jna.ptr.ByteByReference;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.ShortByReference;

public class Diag {


    /**
     * As in the other status wrappers here, the initial 1 is always overwritten by the native
     * return value, which is passed back unchanged.
     */
    public int PIF_StartSaveMMLog() {
        int result = 1;
        result = IF_Diag.INSTANCE.PIF_StartSaveMMLog();
        return result;
    }

    public int PIF_StopSaveMMLog() {
        int result = 1;
        result = IF_Diag.INSTANCE.PIF_StopSaveMMLog();
        return result;
    }

    /**
     * Fills the caller's GPSAzimuth and Gpsdop in place and wraps those same two instances in the
     * returned GetGpsInfo, so both arguments must be non-null. The status the native call writes
     * to wStatus is not handed back.
     */
    public GetGpsInfo PIF_GetGPSPositionInfo(GPSAzimuth pstGPSAzimuth, Gpsdop pstGPSDOP) {

        IntByReference wStatus = new IntByReference();
        PIF_GPSAzimuth_t gPSAzimuth = new PIF_GPSAzimuth_t();
        PIF_GPSDOP_t gPSDOP = new PIF_GPSDOP_t();
        IF_Diag.INSTANCE.PIF_GetGPSPositionInfo(wStatus
                , gPSAzimuth, gPSDOP);
        // Location, altitude, direction and speed are copied field by field from the struct the
        // native call filled.
        pstGPSAzimuth.setStLocation(gPSAzimuth.stLocation);
        pstGPSAzimuth.setsAltitude(gPSAzimuth.sAltitude);
        pstGPSAzimuth.setsDirection(gPSAzimuth.sDirection);
        pstGPSAzimuth.setsSpeed(gPSAzimuth.sSpeed);

        pstGPSDOP.setUcHDOP(gPSDOP.ucHDOP);
        pstGPSDOP.setUcPDOP(gPSDOP.ucPDOP);
        pstGPSDOP.setUcVDOP(gPSDOP.ucVDOP);

        GetGpsInfo getGpsInfo = new GetGpsInfo();
        getGpsInfo.setPstGPSAzimuth(pstGPSAzimuth);
        getGpsInfo.setPstGPSDOP(pstGPSDOP);
        return getGpsInfo;
    }

    /**
     * Builds a fresh GpsTime from the native struct, copying only year through second; the native
     * call's return value is not checked.
     */
    public GpsTime PIF_GetGPSTime() {
        GpsTime pstGPSTime = new GpsTime();
        PIF_GPS_Time_t tmp = new PIF_GPS_Time_t();
        IF_Diag.INSTANCE.PIF_GetGPSTime(tmp);
        pstGPSTime.setsYear(tmp.sYear);
        pstGPSTime.setcMonth(tmp.cMonth);
        pstGPSTime.setcDay(tmp.cDay);
        pstGPSTime.setcHour(tmp.cHour);
        pstGPSTime.setcMinute(tmp.cMinute);
        pstGPSTime.setcSecond(tmp.cSecond);

        return pstGPSTime;
    }

    public int PIF_GetMMInfo() {

        // The native call writes into a local 1024-byte buffer; only its int result reaches the
        // caller.
        byte[] pcMMInfo = new byte[1024];
        int result = IF_Diag.INSTANCE.PIF_GetMMInfo(pcMMInfo);
        return result;
    }

    public int PIF_GetLeftGyroSensor() {
        int result = 1;
        // The reading written into psDigitialX stays local; callers get only the status.
        ShortByReference psDigitialX = new ShortByReference();
        result = IF_Diag.INSTANCE.PIF_GetLeftGyroSensor(psDigitialX);
        return result;
    }

    public int PIF_GetRightGyroSensor() {
        int result = 1;
        ShortByReference psDigitialX = new ShortByReference();
        result = IF_Diag.INSTANCE.PIF_GetRightGyroSensor(psDigitialX);
        return result;
    }

    public int PIF_GetGyroZeroOffsetVoltage() {
        int result = 1;
        IntByReference pdwAD = new IntByReference();
        result = IF_Diag.INSTANCE.PIF_GetGyroZeroOffsetVoltage(pdwAD);
        return result;
    }

    public int PIF_StartLeftGyroSensorCorrect() {
        int result = 1;
        result = IF_Diag.INSTANCE.PIF_StartLeftGyroSensorCorrect();
        return result;
    }

    public int PIF_StartRightGyroSensorCorrect() {
        int result = 1;
        result = IF_Diag.INSTANCE.PIF_StartRightGyroSensorCorrect();
        return result;
    }

    public int PIF_EndLeftGyroSensorCorrect() {
        int result = 1;
        result = IF_Diag.INSTANCE.PIF_EndLeftGyroSensorCorrect();
        return result;
    }

    public int PIF_EndRightGyroSensorCorrect() {
        int result = 1;
        result = IF_Diag.INSTANCE.PIF_EndRightGyroSensorCorrect();
        return result;
    }

    /**
     * Any nonzero native return maps to true and 0 maps to false; the type written to pucType is
     * not returned.
     */
    public boolean PIF_IsGyroSensorAvailable(short byType) {
        ByteByReference pucType = new ByteByReference();
        int result = IF_Diag.INSTANCE.PIF_IsGyroSensorAvailable(byType, pucType);
        return result == 0 ? false : true;
    }

    public int PIF_SetGyroSensorCorrect() {
        int result = 1;
        result = IF_Diag.INSTANCE.PIF_SetGyroSensorCorrect();
        return result;
    }

    public int PIF_GetLeftGyroSensorCorrect() {
        int result = 1;
        ShortByReference pwAngleSpeed = new ShortByReference();
        result = IF_Diag.INSTANCE.PIF_GetLeftGyroSensorCorrect(pwAngleSpeed);
        return result;
    }

    public int PIF_GetRightGyroSensorCorrect() {
        int result = 1;
        ShortByReference pwAngleSpeed = new ShortByReference();
        result = IF_Diag.INSTANCE.PIF_GetRightGyroSensorCorrect(pwAngleSpeed);
        return result;
    }


    /**
     * Returns 0 whatever the native call reports; the text written into byDebugInfo stays inside
     * this method.
     */
    public int PIF_GetDebugString() {
        int retCall = 0;
        byte[] byDebugInfo = new byte[1024];
        IF_Diag.INSTANCE.PIF_GetDebugString(byDebugInfo);
        return retCall;
    }

    /**
     * Passes the reason text straight to the native archive call.
     */
    public int PIF_ArchiveMMLog(String abyReason) {
        int result = 1;

        result = IF_Diag.INSTANCE.PIF_ArchiveMMLog(abyReason);
        return result;
    }

    public int PIF_SetArchiveMMLogOn() {
        int result = 1;
        result = IF_Diag.INSTANCE.PIF_SetArchiveMMLogOn();
        return result;
    }

    public int PIF_SetArchiveMMLogOff() {
        int result = 1;
        result = IF_Diag.INSTANCE.PIF_SetArchiveMMLogOff();
        return result;
    }

    public boolean PIF_bIsGPSInitializeFinished() {
        int result = 1;
        result = IF_Diag.INSTANCE.PIF_bIsGPSInitializeFinished();
        // Any nonzero native result counts as true.
        return result == 0 ? false : true;
    }

    public boolean PIF_bIsLocateFinished() {
        int result = 1;
        result = IF_Diag.INSTANCE.PIF_bIsLocateFinished();
        return result == 0 ? false : true;
    }

    /**
     * Only the status is returned; the value written to pstLocateStatus is not read.
     */
    public int PIF_GetInertiaDeduceDriveStatus() {
        int result = 1;
        IntByReference pstLocateStatus = new IntByReference();
        result = IF_Diag.INSTANCE.PIF_GetInertiaDeduceDriveStatus(pstLocateStatus);
        return result;
    }

    public int PIF_SaveAllImportantInfos() {
        int result = 1;
        result = IF_Diag.INSTANCE.PIF_SaveAllImportantInfos();
        return result;
    }

    /**
     * The int written to pcModelName is not read; the method yields only the native status.
     */
    public int PIF_GetModelType() {
        int result = 1;
        IntByReference pcModelName = new IntByReference();
        result = IF_Diag.INSTANCE.PIF_GetModelType(pcModelName);
        return result;
    }

    /**
     * Copies only bIsValid from the native struct into a new MMGPSInfoStatus; no other struct
     * fields are carried over.
     */
    public MMGPSInfoStatus PIF_GetGPSInfoStatus() {
        MMGPSInfoStatus pstGPSInfoStatus = new MMGPSInfoStatus();
        PIF_MMGPSInfoStatus_t status = new PIF_MMGPSInfoStatus_t();
        IF_Diag.INSTANCE.PIF_GetGPSInfoStatus(status);
        pstGPSInfoStatus.setbIsValid(status.bIsValid);
        return pstGPSInfoStatus;
    }


}
