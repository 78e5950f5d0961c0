/*
 * Wraps two native GPS device calls reached through IF_MM.INSTANCE, converting Java long handles,
 * codes and sizes to NativeLong before forwarding them. The ioctl path passes the caller's byte
 * arrays straight through for input and output. The write path passes a native Pointer and hands
 * back only the call's int result.
 */
package com.priratia.travel.api.multimedia;

import com.priratia.travel.Engine.Interface.IF_MM;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.NativeLongByReference;

public class MultiMedia {


    /**
     * 外部设备
     *
     * @param device_handle   设备句柄
     * @param io_ctl_code     设备函数IO码
     * @param in_buffer       输入地址
     * @param in_buffer_size  输入大小
     * @param out_buffer      输出地址
     * @param out_buffer_size 输出大小
     * @return 结果返回值
     */
    public int UPF_VDD_GPS_Ioctl(long device_handle, long io_ctl_code,
                                 byte[] in_buffer, long in_buffer_size, byte[] out_buffer, long out_buffer_size) {

        // NativeLong takes the platform's C long width, so each value must fit in that width on
        // platforms where it is 32 bits.
        NativeLong deviceHandle = new NativeLong(device_handle);
        NativeLong ioCtlCode = new NativeLong(io_ctl_code);
        NativeLong inBufferSize = new NativeLong(in_buffer_size);
        NativeLong outBufferSize = new NativeLong(out_buffer_size);
        return IF_MM.INSTANCE.UPF_VDD_GPS_Ioctl(deviceHandle, ioCtlCode, in_buffer, inBufferSize, out_buffer, outBufferSize);
    }

    public int UPF_VDD_GPS_Write(long device_handle, long write_code,
                                 Pointer in_buffer, long in_buffer_size) {

        // Receives the native count of bytes written, but it is never returned, so callers see
        // only the int result.
        NativeLongByReference lpNumberOfBytesWritten = new NativeLongByReference();
        NativeLong nativeDeviceHandle = new NativeLong(device_handle);
        NativeLong lWriteCode = new NativeLong(write_code);
        NativeLong lInBuffSize = new NativeLong(in_buffer_size);

        return IF_MM.INSTANCE.UPF_VDD_GPS_Write(nativeDeviceHandle, lWriteCode, in_buffer, lInBuffSize, lpNumberOfBytesWritten);
    }
}
