/*
 * Relays orientation sensor readings to the native engine. The constructor registers this object
 * for the default TYPE_ORIENTATION sensor at normal rate. Each event's three values are copied
 * into a UPF_Geo_Magnetism_Info struct and written to device 4275.
 */
package com.priratia.travel.Engine.NativeInteraction.Interaction;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.priratia.travel.Engine.Interface.IF_MM;
import com.sun.jna.NativeLong;
import com.sun.jna.ptr.NativeLongByReference;

public class AndroidSensor extends Activity implements SensorEventListener {

    private final SensorManager mSensorManager;
    public AndroidSensor(Context context){
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // orientation sensor
        Sensor msensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        mSensorManager.registerListener( this, msensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    protected void onResume() {

    }

    @Override
    protected void onPause() {
        // Nothing here or in onResume registers the listener again.
        mSensorManager.unregisterListener(this);
    }

    @Override
    public void onAccuracyChanged(Sensor arg0, int arg1) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        IF_MM.UPF_Geo_Magnetism_Info geo_info = new IF_MM.UPF_Geo_Magnetism_Info();
        geo_info.x_angle = event.values[0];
        geo_info.y_angle = event.values[1];
        geo_info.z_angle = event.values[2];
        // write copies the angles into native memory before the struct's pointer and size are
        // passed below.
        geo_info.write();

        // 4275: geomagnetism device identity
        IF_MM.INSTANCE.UPF_VDD_Geomagnetism_Write(
                new NativeLong(4275L), 
                new NativeLong(0L),
                        
                geo_info.getPointer(),new NativeLong(geo_info.size()),
                new NativeLongByReference());	

    }


}
