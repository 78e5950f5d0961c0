/*
 * Reuses the PIF_DestEditPoint_t layout and getAcName unchanged, adding no fields.
 */
package com.priratia.travel.Engine.Interface.Type;

public class PIF_CoursePoint_t extends PIF_DestEditPoint_t {

}
