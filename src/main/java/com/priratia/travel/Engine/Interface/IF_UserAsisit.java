/*
 * Declares the driving simulator, demo option, track and start-position entry points of the shared
 * library through JNA. Getters take ByReference holders: JNA passes the address of a native int,
 * byte or short and the caller reads getValue() once the call returns. Setters take the value
 * directly, with byte and short mapped to 8- and 16-bit native integers.
 */
package com.priratia.travel.Engine.Interface;

import com.priratia.travel.Engine.Interface.Type.PIF_TrafficLightInfo_t;
import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.ptr.ByteByReference;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.ShortByReference;

/**
 * Driving simulator and user assist bindings on the same "Engine" library as the other interfaces.
 */
public interface IF_UserAsisit extends Library {

	String ENGINE_LIBRARY_NAME = "Engine";

	IF_UserAsisit INSTANCE = (IF_UserAsisit) Native.loadLibrary(ENGINE_LIBRARY_NAME, IF_UserAsisit.class);

	public int PIF_IsDSPossible();

	public int PIF_StartDrivingSimulator();

	public int PIF_StopDrivingSimulator();

	public int PIF_PauseDrivingSimulator();

	public int PIF_ContinueDrivingSimulator();

	public int PIF_SetDrivingSimulatorSpeedLevel(int level);

	public int PIF_GetDrivingSimulatorSpeedLevel(IntByReference level);

	public int PIF_GetDrivingSimulatorRunStatus(IntByReference status);

	public int PIF_SetCirculateDSFlag(byte flag);

	public int PIF_GetCirculateDSFlag(ByteByReference flag);

	/**
	 * info is written to native memory before the call and read back after it, so its fields hold
	 * what the engine filled in.
	 */
	public int PIF_GetTrafficLightInfo(PIF_TrafficLightInfo_t info);

	/**
	 * status is a single byte; read it with getValue() after the call.
	 */
	public int PIF_GetIsDSStatus(ByteByReference status);

	public int PIF_SetDSOptionVarySpeed(int option);

	public int PIF_GetDSOptionVarySpeed(IntByReference option);

	public int PIF_IsExistLocusPoints();

	public int PIF_ClearLocus();

	public int PIF_SetDemoOptionDefault();

	public int PIF_SetRoutePrimFlag(byte flag);

	public int PIF_SetTrafficLightSimulateOption(int option);

	public int PIF_GetTrafficLightSimulateOption(IntByReference option);

	public int PIF_GetDrivingSimulatorSpeed(ShortByReference speed);

	public int PIF_SetDrivingSimulatorSpeed(short speed);

	public int PIF_StartDrivingSimulateMode();

	public int PIF_StopDrivingSimulateMode();

	public int PIF_StopDrivingSimulateMode_WithoutRestoreCourse();

	public int PIF_IsDrivingSimulateMode();

	public int PIF_StartNextDrivingSimulator();

	public int PIF_CourseDS_JumpToNextGuidePoint(int enDirection);

	public int PIF_StartStartPosMode();

	public int PIF_StopStartPosMode();

	public int PIF_IsStartPosMode();
}
