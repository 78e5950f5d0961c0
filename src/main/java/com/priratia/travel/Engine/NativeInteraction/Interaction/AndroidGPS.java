/*
 * Feeds device GPS data to the native engine. The constructor subscribes this object to GPS
 * location updates and GPS status events. onLocationChanged converts each fix into a
 * UPF_GPS_PositionInfo struct with scaled integer fields and writes it as report type 0.
 * onGpsStatusChanged filters the visible satellites into a contiguous struct array and writes it
 * as report type 1. shutdown removes both subscriptions.
 */
package com.priratia.travel.Engine.NativeInteraction.Interaction;

import android.content.Context;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.format.Time;
import android.util.Log;

import com.priratia.travel.Engine.Interface.IF_MM;
import com.sun.jna.NativeLong;
import com.sun.jna.ptr.NativeLongByReference;

import java.util.Iterator;

public class AndroidGPS implements LocationListener, GpsStatus.Listener {
    private static final String TAG = "GPSProvider";
    private LocationManager mLocationManager;
    private GpsStatus mGpsStatus;
    private static final int MAX_SVS = 32;

    public AndroidGPS(Context context) {
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            // Zero minimum time and distance ask for every fix; if this call throws, the
            // constructor returns early and the status listener is never added.
            mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "could not request location update: " + e);
            return;
        } catch (SecurityException e) {
            Log.e(TAG, "not allowed to request location update: " + e);
            return;
        }

        try {
            mLocationManager.addGpsStatusListener(this);
        } catch (SecurityException e) {
            Log.e(TAG, "not allowed to add gps status listener: " + e);
        }
    }

    public void shutdown() {
        mLocationManager.removeUpdates(this);
        mLocationManager.removeGpsStatusListener(this);
    }

    public void onLocationChanged(Location location) {
        IF_MM.UPF_GPS_PositionInfo gps_data = new IF_MM.UPF_GPS_PositionInfo();
        gps_data.longitude = degree_point_to_int(location.getLongitude());
        gps_data.latitude = degree_point_to_int(location.getLatitude());
        Double altitude = Double.valueOf(location.getAltitude());
        gps_data.altitude = altitude.intValue();
        gps_data.direction = direction_to_short(location.getBearing());
        gps_data.speed = speed_to_short(location.getSpeed());
        
        gps_data.position_model = 65;
        gps_data.position_status = 51;
        gps_data.quality_indicator = 1;
        // The accuracy in meters is truncated to a short and reused for all three DOP fields.
        Float accuracy_value = location.getAccuracy();
        short accuracy = accuracy_value.shortValue();
        gps_data.HDOP = accuracy;
        gps_data.VDOP = accuracy;
        gps_data.PDOP = accuracy;
        Time local_time = new Time();
        local_time.set(location.getTime());
        gps_data.time.year = Integer.valueOf(local_time.year).shortValue();
        gps_data.time.month = Integer.valueOf(local_time.month).byteValue();
        gps_data.time.day = Integer.valueOf(local_time.monthDay).byteValue();
        gps_data.time.hour = Integer.valueOf(local_time.hour).byteValue();
        gps_data.time.minute = Integer.valueOf(local_time.minute).byteValue();
        gps_data.time.second = Integer.valueOf(local_time.second).byteValue();
        // write copies the Java field values into the struct's native memory; without it the
        // pointer passed below would expose stale contents.
        gps_data.write();
        // 4273: GPS device identity, 0: position data report
        IF_MM.INSTANCE.UPF_VDD_GPS_Write(
                        new NativeLong(4273L), 
                        new NativeLong(0L), 
                                gps_data.getPointer(), new NativeLong(gps_data.size()),
                                new NativeLongByReference());
    }

    /**
     * Multiplies degrees by 3600 and then by 2560; the added 0.5 makes the truncating intValue
     * round a positive result to nearest. For example, 1.0 degree gives 3600, then 9216000.5, then
     * 9216000.
     */
    private int degree_point_to_int(double value) {
        double sunjing_value = 3600.0*value;
        sunjing_value = sunjing_value * 2560 + 0.5;
        Double long_value = Double.valueOf(sunjing_value);
        return long_value.intValue();
    }

    /**
     * Maps the bearing in degrees to a short at about 182 units per degree: 0 gives 16384, 90
     * gives 0 and 180 gives -16384.
     */
    private short direction_to_short(float direction_value1) {
        float direction_value = 16384.0f-32768.0f * direction_value1 / 180.0f;
         Float direction1 = Float.valueOf(direction_value);
         return direction1.shortValue();
    }

    /**
     * Scales the speed by 36 and truncates; for example, 10.0 m/s becomes 360.
     */
    private short speed_to_short(float speed_value) {
        speed_value = speed_value * 36.0f;
        Float speed = Float.valueOf(speed_value);
        return speed.shortValue();
    }

    public void onProviderDisabled(String provider) {
    }

    public void onProviderEnabled(String provider) {
    }

    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    public void onGpsStatusChanged(int event) {
        if (event == GpsStatus.GPS_EVENT_SATELLITE_STATUS) {
            IF_MM.UPF_GPS_Satelite_Data satellite_data_temp = new IF_MM.UPF_GPS_Satelite_Data();
            int num_svs = 0;
            // toArray allocates 20 structs in one contiguous native block, which lets the write
            // below send them all through the first element's pointer.
            IF_MM.UPF_GPS_Satelite_Data[] satellite_datas = 
                    (IF_MM.UPF_GPS_Satelite_Data[])satellite_data_temp.toArray(20);
            // Passing the previous GpsStatus lets the manager refill it instead of allocating a
            // new one.
            mGpsStatus = mLocationManager.getGpsStatus(mGpsStatus);
            GpsSatellite sv;
            int maxSatellites = 32;
            Iterator<GpsSatellite> Satellites;
            int vaild_cnt = 0;
            Satellites = mGpsStatus.getSatellites().iterator();
            while (Satellites.hasNext()) {
                sv = Satellites.next();
                // Satellites with a PRN outside 1 to 32, an elevation above 90, an azimuth above
                // 359 or an SNR above 99 are skipped without using a slot.
                if((sv.getPrn() > MAX_SVS) ||(sv.getPrn() < 1)||
                    (sv.getElevation() > 90.0f)||(sv.getAzimuth() > 359.0f)||
                        (sv.getSnr() > (99.0f))){
                    continue;
                }
                satellite_datas[vaild_cnt].elevation = 
                        Float.valueOf(sv.getElevation()).byteValue();
                satellite_datas[vaild_cnt].azimuth = 
                        Float.valueOf(sv.getAzimuth()).shortValue();
                satellite_datas[vaild_cnt].satellite_id = 
                        Integer.valueOf(sv.getPrn()).byteValue();
                satellite_datas[vaild_cnt].signal_noise_ration =
                        Float.valueOf(sv.getSnr()).byteValue();
                satellite_datas[vaild_cnt].write();
                num_svs++;
                ++vaild_cnt;
                // The array holds 20 entries, so the 20 limit always stops the loop first. The
                // byte length sent below is one struct size times the accepted count, so zero
                // accepted satellites send a length of zero.
                if ((num_svs >= maxSatellites) || (num_svs >= 20)) {
                    break;
                }
            }
            // 4273: GPS device identity, 1: satellite data report
            IF_MM.INSTANCE.UPF_VDD_GPS_Write(
                        new NativeLong(4273L), 
                        new NativeLong(1L), 
                                satellite_datas[0].getPointer(), new NativeLong((satellite_datas[0].size()*vaild_cnt)),
                                new NativeLongByReference());
        }
    }

}
