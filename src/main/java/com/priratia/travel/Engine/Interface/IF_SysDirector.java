/*
 * Declares the engine's start-up, database and lifecycle entry points through JNA on the shared
 * library: starting navigation at a given screen size, loading and switching databases, version,
 * format and storage checks, minimise and restore, background and foreground. Each returns a
 * native int status.
 */
package com.priratia.travel.Engine.Interface;

import com.priratia.travel.Engine.Interface.Type.PIF_EnvironmentVariables;
import com.sun.jna.Library;
import com.sun.jna.Native;

/**
 * System director bindings on the same "Engine" library as the other interfaces.
 */
public interface IF_SysDirector extends Library {

	String ENGINE_LIBRARY_NAME = "Engine";

	IF_SysDirector INSTANCE = (IF_SysDirector) Native.loadLibrary(ENGINE_LIBRARY_NAME, IF_SysDirector.class);

	public int PIF_Navi_Start(int width, int height, PIF_EnvironmentVariables env);

	public int PIF_GetIsLoadDB();

	public int PIF_SwitchBDB(String key);

	/**
	 * The byte array is copied to native memory and back after the call, so its length bounds what
	 * the engine writes.
	 */
	public int PIF_iGetLastRegionInfo(byte[] key);

	public int PIF_iSetLastRegionInfo(String key);

	public int PIF_IsBootSuccess();

	public int PIF_Minimize();

	public int PIF_IsMiniStatus();

	public int PIF_Restore();

	public int PIF_IsDBVersionMatch();

	public int PIF_IsEDBVersionMatch();

	public int PIF_IsSDCardCapacityEnough();

	public int PIF_GetSoftSupportDBFormat(byte[] penFlag);

	public int PIF_IsDBFormatMatchSoft(byte[] penFlag);

	public int PIF_Background();

	public int PIF_Foreground();

	public int PIF_IsLastExitNormally();

	public int PIF_AbnormalQuitSound();
}
