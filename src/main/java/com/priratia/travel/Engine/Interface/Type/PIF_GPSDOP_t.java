/*
 * Three one-byte values exchanged with native code through JNA; the memory order is ucHDOP,
 * ucVDOP, ucPDOP, as getFieldOrder lists them, not as they are declared.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class PIF_GPSDOP_t extends Structure {
    public byte ucHDOP; 			// 0.1
    public byte ucPDOP;				// 0.1
    public byte ucVDOP; 			// 0.1

    @Override
    protected List getFieldOrder() {
        return Arrays.asList("ucHDOP", "ucVDOP", "ucPDOP");
    }
}
